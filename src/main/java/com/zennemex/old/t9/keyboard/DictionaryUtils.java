/*
 * Singleton helper for the keyboard's dictionaries, user words and input-method status. The shared
 * instance and the first Context passed to getInstance live in static fields, and many methods
 * read that stored context, so getInstance must run before them. Dictionaries flow from
 * checkNeedsDictionaryUpdate, which picks one not-yet-added language from a bit mask, through
 * downloadDictionary, which fetches a text file from Firebase Storage into a temp file, and on to
 * loadDictionary, which hands it to a DictionaryLoader. Word edits go through DictionaryHelper.
 * The remaining methods answer device, settings and preference questions or build dialogs and
 * snackbars.
 */
package com.zennemex.old.t9.keyboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.os.ConfigurationCompat;

import app.purchase.AddWordException;
import app.purchase.CancelClickListener;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class DictionaryUtils {
    /**
     * Created lazily by the first getInstance call and reused by every later call.
     */
    public static DictionaryUtils instance = null;
    /**
     * Set only when the instance is first created; contexts passed to later getInstance calls are
     * ignored. Whatever the first caller passed is the context that addWord, deleteWord,
     * downloadDictionary and the status checks use.
     */
    public static Context appContext;

    /**
     * Returns the shared instance. The context argument matters only on the first call, when it is
     * stored in appContext.
     */
    public static DictionaryUtils getInstance(Context context) {
        if (instance == null) {
            appContext = context;
            instance = new DictionaryUtils();
        }
        return instance;
    }

    /**
     * Rejects lang -1 and any word that is null or shorter than two characters, so "a" is logged
     * and dropped while "ab" goes through. Otherwise it maps the id to a Language with fromId and
     * delegates to DictionaryHelper.addWord. An AddWordException is only logged and never reaches
     * the caller.
     */
    public final void addWord(String word, int lang) {
        Log.d("Utils", "addWordToDB:" + word + ":Lang:" + lang);
        if (lang == -1) {
            Log.e("Utils", "addWordToDB: lang is invalid. How?");
        } else if (word == null || word.length() <= 1) {
            Log.e("Utils", "addWordToDB: Invalid newWord");
        } else {
            DictionaryHelper helper = DictionaryHelper.getInstance(appContext);
            if (helper != null) {
                try {
                    helper.addWord(word, DictionaryLanguages.Language.fromId(lang));
                } catch (AddWordException e) {
                    Log.e("Utils", "addWordToDB:" + e.toString());
                }
            } else {
                Log.e("Utils", "addWordToDB: DB get instance returned null");
            }
            // Reached after a null helper or a caught exception as well, so this log does not
            // confirm that the word was stored.
            Log.d("Utils", "addWordToDB:Word added");
        }
    }

    /**
     * Returns true only when the file opens read-only as SQLite and reports a version above 0.
     * Every other outcome returns false.
     */
    public final boolean checkDatabaseFile(String dbName) {
        SQLiteDatabase database;
        boolean exists = false;
        try {
            // A version of 0 means the schema was never set, so it counts as absent. Any open
            // failure also returns false.
            database = SQLiteDatabase.openDatabase(appContext.getDatabasePath(dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            Log.d("Utils", "checkDataBase():version:" + database.getVersion());
            if (database.getVersion() > 0) {
                exists = true;
            }
            database.close();
            return exists;
        } catch (Exception e) {
            Log.e("Utils", "checkDataBase:Selected file could not be opened as DB.");
            return exists;
        }
    }

    // Loads or downloads the first dictionary selected in the mask that hasn't been added yet
    public final void checkNeedsDictionaryUpdate(int languageMask, Context context) {
        Log.d("Utils", "checkNeedsDictionaryUpdate:" + languageMask);
        // A language whose flag has never been written reads as false, meaning not added, so it is
        // eligible for loading.
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        boolean ruAdded = sharedPreferences.getBoolean(context.getString(R.string.RU_DICT_ADDED), false);
        boolean deAdded = sharedPreferences.getBoolean(context.getString(R.string.DE_DICT_ADDED), false);
        boolean frAdded = sharedPreferences.getBoolean(context.getString(R.string.FR_DICT_ADDED), false);
        boolean itAdded = sharedPreferences.getBoolean(context.getString(R.string.IT_DICT_ADDED), false);
        boolean ukAdded = sharedPreferences.getBoolean(context.getString(R.string.UK_DICT_ADDED), false);
        boolean esAdded = sharedPreferences.getBoolean(context.getString(R.string.ES_DICT_ADDED), false);
        boolean trAdded = sharedPreferences.getBoolean(context.getString(R.string.TR_DICT_ADDED), false);
        boolean ptAdded = sharedPreferences.getBoolean(context.getString(R.string.PT_DICT_ADDED), false);
        boolean huAdded = sharedPreferences.getBoolean(context.getString(R.string.HU_DICT_ADDED), false);
        boolean csAdded = sharedPreferences.getBoolean(context.getString(R.string.CS_DICT_ADDED), false);
        boolean arAdded = sharedPreferences.getBoolean(context.getString(R.string.AR_DICT_ADDED), false);
        boolean filAdded = sharedPreferences.getBoolean(context.getString(R.string.FIL_DICT_ADDED), false);
        boolean plAdded = sharedPreferences.getBoolean(context.getString(R.string.PL_DICT_ADDED), false);
        boolean nlAdded = sharedPreferences.getBoolean(context.getString(R.string.NL_DICT_ADDED), false);
        boolean daAdded = sharedPreferences.getBoolean(context.getString(R.string.DA_DICT_ADDED), false);
        boolean idAdded = sharedPreferences.getBoolean(context.getString(R.string.ID_DICT_ADDED), false);
        boolean fiAdded = sharedPreferences.getBoolean(context.getString(R.string.FI_DICT_ADDED), false);
        boolean svAdded = sharedPreferences.getBoolean(context.getString(R.string.SV_DICT_ADDED), false);
        boolean iwAdded = sharedPreferences.getBoolean(context.getString(R.string.IW_DICT_ADDED), false);
        boolean vnAdded = sharedPreferences.getBoolean(context.getString(R.string.VN_DICT_ADDED), false);
        boolean elAdded = sharedPreferences.getBoolean(context.getString(R.string.EL_DICT_ADDED), false);
        boolean msAdded = sharedPreferences.getBoolean(context.getString(R.string.MS_DICT_ADDED), false);
        boolean noAdded = sharedPreferences.getBoolean(context.getString(R.string.NO_DICT_ADDED), false);
        boolean hinAdded = sharedPreferences.getBoolean(context.getString(R.string.HIN_DICT_ADDED), false);
        // Without a helper nothing is loaded or downloaded, and no flag is checked.
        DictionaryHelper helper = DictionaryHelper.getInstance(context);
        if (helper == null) {
            Log.e("Utils", "Database is null");
            return;
        }
        // Bit 2 (the RU flag) is tested first and is loaded through loadDictionary with no file.
        // Only when that bit is clear or already added does the chain test bits 4 through 16777216
        // in ascending order and act on the first selected language that is not yet added.
        // Example: mask 74 (2+8+64) with ruAdded false loads RU. With ruAdded true and frAdded
        // false, 74 & 8 == 8, so FR is downloaded and ES waits for a later call. Bit 1 is never
        // tested here.
        if ((languageMask & 2) != 2 || ruAdded) {
            if ((languageMask & 4) == 4 && !deAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(4), helper, context);
            } else if ((languageMask & 8) == 8 && !frAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(8), helper, context);
            } else if ((languageMask & 16) == 16 && !itAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(16), helper, context);
            } else if ((languageMask & 32) == 32 && !ukAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(32), helper, context);
            } else if ((languageMask & 64) == 64 && !esAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(64), helper, context);
            } else if ((languageMask & 128) == 128 && !trAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(128), helper, context);
            } else if ((languageMask & 256) == 256 && !ptAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(256), helper, context);
            } else if ((languageMask & 512) == 512 && !huAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(512), helper, context);
            } else if ((languageMask & 1024) == 1024 && !csAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(1024), helper, context);
            } else if ((languageMask & 2048) == 2048 && !arAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(2048), helper, context);
            } else if ((languageMask & 4096) == 4096 && !filAdded) {
                // Bit 4096 (the FIL flag) takes the local path with a null file instead of
                // downloading.
                loadDictionary(4096, helper, context, null);
            } else if ((languageMask & 8192) == 8192 && !plAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(8192), helper, context);
            } else if ((languageMask & 16384) == 16384 && !nlAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(16384), helper, context);
            } else if ((languageMask & 32768) == 32768 && !daAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(32768), helper, context);
            } else if ((65536 & languageMask) == 65536 && !idAdded) {
                // Bit 65536 (the ID flag) is also loaded with a null file, like bits 2 and 4096.
                loadDictionary(65536, helper, context, null);
            } else if ((131072 & languageMask) == 131072 && !fiAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(131072), helper, context);
            } else if ((262144 & languageMask) == 262144 && !svAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(262144), helper, context);
            } else if ((524288 & languageMask) == 524288 && !iwAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(524288), helper, context);
            } else if ((1048576 & languageMask) == 1048576 && !vnAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(1048576), helper, context);
            } else if ((2097152 & languageMask) == 2097152 && !elAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(2097152), helper, context);
            } else if ((4194304 & languageMask) == 4194304 && !msAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(4194304), helper, context);
            } else if ((8388608 & languageMask) == 8388608 && !noAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(8388608), helper, context);
            } else if ((languageMask & 16777216) == 16777216 && !hinAdded) {
                downloadDictionary(DictionaryLanguages.fromMask(16777216), helper, context);
            }
        } else {
            loadDictionary(2, helper, context, null);
        }
    }

    /**
     * Copies an asset of the same name into the app's databases directory, replacing any existing
     * file there. The directory is created when it does not exist yet.
     */
    public final void copyDataBase(String dbName, Context context) throws IOException {
        InputStream inputStream = context.getAssets().open(dbName);
        String outFileName = context.getDatabasePath(dbName).getPath();
        new File(outFileName).getParentFile().mkdirs();
        Log.d("Utils", "copyDataBase:outFileName:" + outFileName);
        OutputStream fileOutputStream = new FileOutputStream(outFileName);
        // Copies in 1024-byte chunks. A read result of -1 at end of stream, or 0, ends the loop.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read <= 0) {
                break;
            }
            fileOutputStream.write(buffer, 0, read);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        inputStream.close();
        Log.d("Utils", "Database copied..........");
    }

    /**
     * Applies the same checks as addWord: lang -1 and words shorter than two characters are only
     * logged.
     */
    public final void deleteWord(String word, int lang) {
        Log.d("Utils", "deleteWordFromDB:" + word + ":Lang:" + lang);
        if (lang == -1) {
            Log.e("Utils", "deleteWordFromDB: lang is invalid. How?");
        } else if (word == null || word.length() <= 1) {
            Log.e("Utils", "deleteWordFromDB: Invalid word");
        } else {
            DictionaryHelper helper = DictionaryHelper.getInstance(appContext);
            if (helper != null) {
                DictionaryLanguages.Language language = DictionaryLanguages.Language.fromId(lang);
                // The numeric language id is written into the SQL text, while the word is bound
                // through the ? placeholder. Quotes or other SQL characters in the word therefore
                // cannot change the statement.
                StringBuilder queryBuilder = new StringBuilder("DELETE FROM word WHERE lang = ");
                queryBuilder.append(language.id);
                queryBuilder.append(" AND ");
                queryBuilder.append("word");
                queryBuilder.append(" = ?");
                String query = queryBuilder.toString();
                Log.d("T9DB", " SQL delete query:" + query);
                try {
                    // Deletes every row for that language whose word matches exactly. A failure
                    // shows a toast through the helper's own context.
                    helper.db.execSQL(query, new Object[]{word});
                } catch (SQLException e) {
                    Log.e("T9DB", "Error deleting word from DB" + e.getMessage());
                    Toast.makeText(helper.context, R.string.error_deleting_word, Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.e("Utils", "deleteWordFromDB: DB get instance returned null");
            }
            // Logged even when the helper was null or the delete failed.
            Log.d("Utils", "deleteWordFromDB:Word deleted");
        }
    }

    /**
     * Only languages[0] is used. The remote file name is its enum name lowercased with the English
     * locale plus "-utf8". For a constant named FR that gives "fr-utf8", fetched from the bucket
     * as "fr-utf8.txt". Every failure path disables that language in SettingsValues.
     */
    public final void downloadDictionary(final DictionaryLanguages.Language[] languages, final DictionaryHelper helper, final Context context) {
        String remoteName = String.format("%s-utf8", languages[0].name().toLowerCase(Locale.ENGLISH));
        // Tags later crash reports with the dictionary being fetched.
        FirebaseCrashlytics.getInstance().setCustomKey(appContext.getString(R.string.crashlytics_key_dict), remoteName);
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        Log.d("Utils", "isNetworkAvailable:" + isConnected);
        // Checks connectivity before any storage call. When offline it shows an alert and disables
        // the language, so it does not stay selected without words.
        if (!isConnected) {
            showAlert("Error", context.getString(R.string.check_if_internet_is_available), context);
            SettingsValues.INSTANCE.disableLanguage(languages[0]);
            return;
        }
        String url = "gs://dictionary-storage.example/" + remoteName + ".txt";
        StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl(url);
        Log.d("Utils", "Getting file from url:" + url);
        final File file;
        try {
            // The suffix has no leading dot, so the temp name ends in "txt" rather than ".txt".
            // The file lives in the default temp directory.
            file = File.createTempFile(remoteName, "txt");
        } catch (IOException e) {
            SettingsValues.INSTANCE.disableLanguage(languages[0]);
            Log.e("Utils", "Error Creating file");
            Toast.makeText(appContext, appContext.getString(R.string.error_creating_local_dictionary_file), Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be cancelled by the user, so it stays up until the success or failure
        // listener below dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.downloading_dict));
        progressDialog.setCancelable(false);
        // No byte progress is reported.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // getFile runs asynchronously and this method returns right away. The listeners fire later
        // on completion.
        FileDownloadTask downloadTask = reference.getFile(Uri.fromFile(file));
        downloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public final void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
                Log.d("Utils", "Dictionary downloaded from firebase");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Passes the language id and the downloaded temp file to loadDictionary, which
                // converts the id with fromMask and starts the loader.
                DictionaryUtils.this.loadDictionary(languages[0].id, helper, context, file);
            }
        });
        downloadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                // Disables the language before telling the user, matching the offline and
                // temp-file error paths.
                SettingsValues.INSTANCE.disableLanguage(languages[0]);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("Utils", exc.getMessage());
                Toast.makeText(appContext, "Error downloading dictionary. Check your internet connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Centers the message text but does not show the snackbar. The caller must call show().
     */
    public final Snackbar makeSnackbar(String text, int duration, View view) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return snackbar;
    }

    /**
     * Returns the default locale's language name as the JVM displays it, lowercased, for example
     * "english" when the default locale is English.
     */
    public final String getLanguage() {
        ConfigurationCompat.getLocales(MyApplication.getAppContext().getResources().getConfiguration()).get(0);
        return Locale.getDefault().getDisplayLanguage().toLowerCase();
    }

    // Flip phones and devices with D-pad navigation
    public final boolean hasHardwareKeypad() {
        // Any model string containing "S22 FLIP" counts as having a keypad whatever the
        // configuration reports. Other devices need D-pad navigation in the current configuration.
        if (Build.MODEL.contains("S22 FLIP")) {
            return true;
        }
        return appContext.getResources().getConfiguration().navigation == Configuration.NAVIGATION_DPAD;
    }

    /**
     * Reads the system's default input method component string. Because contains is used, any
     * component inside the package matches.
     */
    public final boolean isDefaultInputMethod() {
        String defaultInputMethod = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        Log.d("Utils", "Default Input Method:" + defaultInputMethod);
        return defaultInputMethod.contains("com.zennemex.old.t9.keyboard");
    }

    /**
     * Scans every enabled input method and logs each id. The result is true if any id contains
     * this app's package name, and the loop does not stop at the first match.
     */
    public final boolean isKeyboardEnabled() {
        boolean enabled = false;
        for (InputMethodInfo inputMethodInfo : ((InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList()) {
            Log.d("INPUT ID", String.valueOf(inputMethodInfo.getId()));
            if (inputMethodInfo.getId().contains(appContext.getPackageName())) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * Reads the premium flag from default shared preferences, giving false when the key was never
     * written.
     */
    public final boolean isPremium() {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean(appContext.getString(R.string.pref_premium_key), false);
    }

    /**
     * Does nothing when the helper is missing or its database is closed. The lang value is
     * converted with fromMask. The file is null for the languages loaded locally by
     * checkNeedsDictionaryUpdate and is the downloaded temp file otherwise. The loader is started
     * with an empty argument array.
     */
    public final void loadDictionary(int lang, DictionaryHelper helper, Context context, File file) {
        Log.d("Utils", "loadDict: lang=" + lang);
        if (helper == null || !helper.isOpen()) {
            Log.e("Utils", "Database is null");
            return;
        }
        new DictionaryLoader(context, DictionaryLanguages.fromMask(lang), file).execute(new String[0]);
    }

    /**
     * Builds a dialog with the given title and message and a single neutral OK button handled by
     * CancelClickListener, then shows it at once.
     */
    public final void showAlert(CharSequence title, CharSequence message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setTitle(title).setNeutralButton(android.R.string.ok, new CancelClickListener());
        builder.create().show();
    }
}
