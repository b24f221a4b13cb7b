package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The user's words: search by prefix, add the typed word, remove a word with its row's button. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    Context app;
    DictionaryActivity activity;

    @Before
    public void setUp() throws Exception {
        app = AppState.reset();
        // A German word with the same start must not show among the English (last language) words
        DictionaryHelper.getInstance(app).addWord("helm", DictionaryLanguages.Language.DE);
        activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
    }

    List<String> type(String text) {
        activity.inputField.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>(activity.words);
    }

    void add(String word) {
        type(word);
        OnboardingTest.click(activity, app.getString(R.string.add));
    }

    @Test
    public void addedWordsAreFoundByTheirStart() {
        assertEquals(List.of(), type("hel"));
        add("help");
        assertEquals(List.of("help"), activity.words);
        add("hello");
        assertEquals(List.of("hello", "help"), type("hel"));
        assertEquals(List.of("help"), type("help"));
        assertEquals(List.of(), type(""));
        // LIKE wildcards typed by the user are taken literally
        assertEquals(List.of(), type("h%"));
        assertEquals(List.of(), type("he_p"));
    }

    @Test
    public void rowButtonRemovesItsWord() {
        add("hello");
        add("help");
        type("hel");
        RecyclerView list = activity.findViewById(R.id.wordsRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        WordListAdapter.WordViewHolder row = (WordListAdapter.WordViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("help", row.wordView.getText().toString());
        row.selectButton.performClick();

        assertEquals(app.getString(R.string.removed_word), ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.inputField.getText().toString());
        assertTrue(activity.words.isEmpty());
        assertEquals(List.of("hello"), type("hel"));
    }
}
