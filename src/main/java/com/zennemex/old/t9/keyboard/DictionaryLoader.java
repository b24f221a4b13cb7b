package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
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
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // The preference that DictionaryUtils.checkNeedsDictionaryUpdate reads, e.g. DE_DICT_ADDED;
        // English, which comes in t9dict.db, has none.
        int addedKey = this.context.getResources().getIdentifier(language.name() + "_DICT_ADDED", "string", this.context.getPackageName());
        boolean loaded;
        if (addedKey != 0) {
            loaded = preferences.getBoolean(this.context.getString(addedKey), false);
        } else {
            Cursor cursor = db.rawQuery("SELECT _id FROM word WHERE lang = ? LIMIT 1", new String[]{String.valueOf(language.id)});
            loaded = cursor.moveToFirst();
            cursor.close();
        }
        // A dictionary is not loaded twice; words the user added do not count as loaded.
        if (loaded) {
            Log.d("DictionaryLoader", language.name() + " is already loaded");
            return null;
        }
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
        if (addedKey != 0) {
            preferences.edit().putBoolean(this.context.getString(addedKey), true).apply();
        }
        new Handler(Looper.getMainLooper()).post(new ToastTask(this, this.context.getString(R.string.dictionary_ready)));
        return null;
    }
}
