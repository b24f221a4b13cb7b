package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import app.purchase.ToastTask;

/**
 * Loads the word list of languages[0] into the dictionary off the main thread. The list is UTF-8
 * text, one word per line, from file (a download) or, when file is null, from the asset
 * "&lt;language&gt;-utf8.txt" (e.g. "ru-utf8.txt"). Earlier lines count as more frequent.
 */
public final class DictionaryLoader extends AsyncTask<String, Void, Void> {
    public Context context;
    public DictionaryLanguages.Language[] languages;
    public File file;

    public DictionaryLoader(Context context, DictionaryLanguages.Language[] languages, File file) {
        this.context = context;
        this.languages = languages;
        this.file = file;
    }

    @Override
    protected Void doInBackground(String... params) {
        DictionaryLanguages.Language language = this.languages[0];
        SQLiteDatabase db = DictionaryHelper.getInstance(this.context).db;
        Cursor cursor = db.rawQuery("SELECT _id FROM word WHERE lang = ? LIMIT 1", new String[]{String.valueOf(language.id)});
        boolean loaded = cursor.moveToFirst();
        cursor.close();
        // A language that already has words is not loaded twice; it is still marked added below.
        if (loaded) {
            Log.d("DictionaryLoader", language.name() + " already has words");
        } else {
            ArrayList<String> words = new ArrayList<>();
            try (InputStream inputStream = this.file != null ? new FileInputStream(this.file)
                    : this.context.getAssets().open(language.name().toLowerCase(Locale.ENGLISH) + "-utf8.txt")) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (!line.isEmpty()) {
                        words.add(line);
                    }
                }
            } catch (IOException e) {
                Log.e("DictionaryLoader", "Could not read the " + language.name() + " words: " + e.getMessage());
                return null;
            }
            SQLiteStatement insert = db.compileStatement("INSERT INTO word (lang, word, seq, freq) VALUES (?, ?, ?, ?)");
            db.beginTransaction();
            try {
                for (int i = 0; i < words.size(); i++) {
                    String seq = language.toKeySequence(words.get(i));
                    // A word with a character on none of the language's keys cannot be typed
                    if (seq == null) {
                        Log.w("DictionaryLoader", "Skipped " + words.get(i));
                        continue;
                    }
                    insert.bindLong(1, language.id);
                    insert.bindString(2, words.get(i));
                    insert.bindString(3, seq);
                    insert.bindLong(4, words.size() - i);
                    insert.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                insert.close();
            }
        }
        int addedKey = addedKey(language);
        if (addedKey != 0) {
            PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean(this.context.getString(addedKey), true).apply();
        }
        new Handler(Looper.getMainLooper()).post(new ToastTask(this, language.name() + " dictionary is ready"));
        return null;
    }

    // The preference that DictionaryUtils.checkNeedsDictionaryUpdate reads; English has none.
    private static int addedKey(DictionaryLanguages.Language language) {
        switch (language) {
            case RU:
                return R.string.RU_DICT_ADDED;
            case DE:
                return R.string.DE_DICT_ADDED;
            case FR:
                return R.string.FR_DICT_ADDED;
            case IT:
                return R.string.IT_DICT_ADDED;
            case UK:
                return R.string.UK_DICT_ADDED;
            case ES:
                return R.string.ES_DICT_ADDED;
            case TR:
                return R.string.TR_DICT_ADDED;
            case PT:
                return R.string.PT_DICT_ADDED;
            case HU:
                return R.string.HU_DICT_ADDED;
            case CS:
                return R.string.CS_DICT_ADDED;
            case AR:
                return R.string.AR_DICT_ADDED;
            case FIL:
                return R.string.FIL_DICT_ADDED;
            case PL:
                return R.string.PL_DICT_ADDED;
            case NL:
                return R.string.NL_DICT_ADDED;
            case DA:
                return R.string.DA_DICT_ADDED;
            case ID:
                return R.string.ID_DICT_ADDED;
            case FI:
                return R.string.FI_DICT_ADDED;
            case SV:
                return R.string.SV_DICT_ADDED;
            case IW:
                return R.string.IW_DICT_ADDED;
            case VN:
                return R.string.VN_DICT_ADDED;
            case EL:
                return R.string.EL_DICT_ADDED;
            case MS:
                return R.string.MS_DICT_ADDED;
            case NO:
                return R.string.NO_DICT_ADDED;
            case HIN:
                return R.string.HIN_DICT_ADDED;
            default:
                return 0;
        }
    }
}
