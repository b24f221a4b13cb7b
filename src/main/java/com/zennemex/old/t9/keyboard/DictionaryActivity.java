/*
 * Lists the stored words of the last-used keyboard language that begin with the text in
 * inputField, and lets the user add that text as a word. Every text change runs searchWords, which
 * clears the words list, refills it from the word table and asks the adapter to redraw. The same
 * words list is handed to the adapter once in onCreate and afterwards only cleared and refilled,
 * never replaced. onAddClicked stores the trimmed input through DictionaryUtils, then searches for
 * it so the new word appears.
 */
package com.zennemex.old.t9.keyboard;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The user's words: lists the words of the current keyboard language that start with what is
 * typed in inputField. A row's button removes its word (RemoveWordListener); Add stores the typed
 * word.
 */
public class DictionaryActivity extends AppCompatActivity implements WordListAdapter.WordClickListener {
    public EditText inputField;
    public ArrayList<String> words = new ArrayList<>();
    public WordListAdapter adapter;
    public DictionaryLanguages.Language language;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        // The language is fixed when the screen is created; an id that matches no language gives
        // NONE.
        language = DictionaryLanguages.Language.fromId(SettingsValues.INSTANCE.lastLanguage);
        adapter = new WordListAdapter(words, this, language, this);
        RecyclerView rv = findViewById(R.id.wordsRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        inputField = findViewById(R.id.inputField);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the list always matches the field's current text.
                searchWords(s.toString());
            }
        });
    }

    // An empty prefix lists nothing; LIKE's wildcards in the prefix are escaped
    public final void searchWords(String prefix) {
        words.clear();
        if (!prefix.isEmpty()) {
            // Backslash is escaped first so the escapes added next are not doubled; e.g. "a_b"
            // becomes "a\_b%", so the underscore matches only itself.
            String pattern = prefix.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
            Cursor cursor = DictionaryHelper.getInstance(this).db.rawQuery(
                    "SELECT word FROM word WHERE lang = ? AND word LIKE ? ESCAPE '\\' ORDER BY word",
                    new String[]{String.valueOf(language.id), pattern});
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
            cursor.close();
        }
        // Also runs for an empty prefix, so the cleared list is drawn empty.
        adapter.refreshList();
    }

    public void onAddClicked(View v) {
        String word = inputField.getText().toString().trim();
        DictionaryUtils.getInstance(this).addWord(word, language.id);
        // Searching for the added word lists it, and longer words starting with it, once it is
        // stored.
        searchWords(word);
    }
}
