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
        DictionaryHelper.getInstance(app).addWord("xqhelm", DictionaryLanguages.Language.DE);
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

    // The words start with "xq" so that no word of the bundled English dictionary matches
    @Test
    public void addedWordsAreFoundByTheirStart() {
        assertEquals(List.of(), type("xqhel"));
        add("xqhelp");
        assertEquals(List.of("xqhelp"), activity.words);
        add("xqhello");
        assertEquals(List.of("xqhello", "xqhelp"), type("xqhel"));
        assertEquals(List.of("xqhelp"), type("xqhelp"));
        assertEquals(List.of(), type(""));
        // LIKE wildcards typed by the user are taken literally
        assertEquals(List.of(), type("xq%"));
        assertEquals(List.of(), type("xqhe_p"));
    }

    @Test
    public void rowButtonRemovesItsWord() {
        add("xqhello");
        add("xqhelp");
        type("xqhel");
        RecyclerView list = activity.findViewById(R.id.wordsRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        WordListAdapter.WordViewHolder row = (WordListAdapter.WordViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("xqhelp", row.wordView.getText().toString());
        row.selectButton.performClick();

        assertEquals(app.getString(R.string.removed_word), ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.inputField.getText().toString());
        assertTrue(activity.words.isEmpty());
        assertEquals(List.of("xqhello"), type("xqhel"));
    }
}
