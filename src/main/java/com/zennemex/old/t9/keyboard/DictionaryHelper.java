package com.zennemex.old.t9.keyboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.purchase.AddWordException;
import app.purchase.CharacterMaps;
import tasks.T9DictCopier;

/**
 * The word dictionary in t9dict.db. Table word holds one row per word and language: its key
 * sequence (seq, the digits that type it) and how often it was chosen (freq).
 */
public final class DictionaryHelper extends SQLiteOpenHelper {
    public static DictionaryHelper instance = null;
    public SQLiteDatabase db;
    public Context context;

    private DictionaryHelper(Context context) {
        super(context, "t9dict.db", null, 1);
        this.context = context;
        // The keyboard can be used before the app is first opened: the bundled dictionary is then
        // copied here, before an empty one would be made.
        if (!context.getDatabasePath("t9dict.db").exists()) {
            new T9DictCopier(context, 1).run();
        }
        this.db = getWritableDatabase();
    }

    public static void init(Context context) {
        getInstance(context);
    }

    // The first call opens the database with that context's application context
    public static synchronized DictionaryHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DictionaryHelper(context.getApplicationContext());
        }
        return instance;
    }

    // The bundled t9dict.db already has the table; a database made here gets it empty.
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS word (_id INTEGER PRIMARY KEY, lang INTEGER, word TEXT, seq TEXT, freq INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isOpen() {
        return this.db != null && this.db.isOpen();
    }

    public boolean isReady() {
        return isOpen();
    }

    /**
     * Stores word for lang with its key sequence and a frequency of 1. Throws when a character is
     * missing from the language's CharacterMaps table (Hebrew and Greek have none) or from its
     * keys, or when the word is already stored for that language.
     */
    public void addWord(String word, DictionaryLanguages.Language lang) throws AddWordException {
        HashMap keyMap;
        switch (lang) {
            case RU:
                keyMap = CharacterMaps.russianKeyMap;
                break;
            case UK:
                keyMap = CharacterMaps.ukrainianKeyMap;
                break;
            case AR:
                keyMap = CharacterMaps.arabicKeyMap;
                break;
            case IW:
            case EL:
                keyMap = null;
                break;
            default:
                keyMap = CharacterMaps.latinKeyMap;
                break;
        }
        for (int i = 0; i < word.length(); i++) {
            // The tables are keyed by Integer, so the char is widened to int before the lookup.
            if (keyMap != null && keyMap.get((int) word.charAt(i)) == null) {
                throw new AddWordException("Character '" + word.charAt(i) + "' of " + word + " is not used in " + lang.name());
            }
        }
        String seq = lang.toKeySequence(word);
        if (seq == null) {
            throw new AddWordException(word + " cannot be typed on the " + lang.name() + " keys");
        }
        Cursor cursor = this.db.rawQuery("SELECT _id FROM word WHERE lang = ? AND word = ?", new String[]{String.valueOf(lang.id), word});
        boolean stored = cursor.moveToFirst();
        cursor.close();
        if (stored) {
            throw new AddWordException(word + " is already in the " + lang.name() + " dictionary");
        }
        ContentValues values = new ContentValues();
        values.put("lang", lang.id);
        values.put("word", word);
        values.put("seq", seq);
        values.put("freq", 1);
        this.db.insert("word", null, values);
    }

    /**
     * Adds to words (and their _id to ids) at most limit words of lang: first those whose key
     * sequence is seq, then those whose sequence starts with seq, each group most frequent first.
     * The lists are not cleared first.
     */
    public void findWords(String seq, DictionaryLanguages.Language lang, ArrayList<String> words, ArrayList<Integer> ids, int limit) {
        // seq <> ? is 0 for an exact match and 1 for a longer one, so exact matches sort first.
        Cursor cursor = this.db.rawQuery("SELECT _id, word FROM word WHERE lang = ? AND seq LIKE ? ORDER BY seq <> ?, freq DESC LIMIT ?",
                new String[]{String.valueOf(lang.id), seq + "%", seq, String.valueOf(limit)});
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
            words.add(cursor.getString(1));
        }
        cursor.close();
    }
}
