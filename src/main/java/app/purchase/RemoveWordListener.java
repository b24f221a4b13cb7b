/*
 * Handles a click on a word-list row by removing the word at the position fixed at construction.
 * It asks the shared DictionaryUtils to delete that word for the adapter's language, removes it
 * from adapter.words, refreshes, shows a toast and clears DictionaryActivity's input field, so
 * adapter.listener must be that activity.
 */
package app.purchase;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zennemex.old.t9.keyboard.DictionaryActivity;
import com.zennemex.old.t9.keyboard.DictionaryUtils;
import com.zennemex.old.t9.keyboard.MyApplication;
import com.zennemex.old.t9.keyboard.R;
import com.zennemex.old.t9.keyboard.WordListAdapter;

public final class RemoveWordListener implements View.OnClickListener {
    public final WordListAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        WordListAdapter adapter = owner;
        int pos = position;
        try {
            DictionaryUtils dictionary = DictionaryUtils.getInstance(MyApplication.getAppContext());
            dictionary.deleteWord(adapter.words.get(pos), adapter.language.id);
        } catch (Exception e) {
            Log.d("Exception Error", String.valueOf(e));
        }
        // Runs even when the delete threw, since the catch only logs.
        adapter.words.remove(pos);
        adapter.refreshList();
        Toast.makeText(adapter.context, R.string.removed_word, Toast.LENGTH_LONG).show();

        ((DictionaryActivity) adapter.listener).inputField.setText("");
    }

    // RemoveWord Listener
    public RemoveWordListener(WordListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
