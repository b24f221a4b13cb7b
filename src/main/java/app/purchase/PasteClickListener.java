/*
 * A click handler for a clipboard list row that sends the row's stored text to the input method
 * through onText, and shows a "Pasted" toast when the device reports a hardware keypad. The IME is
 * reached through the static T9ClipboardHistory.callback, after checking that the popup's own
 * callback is set.
 */
package app.purchase;

import android.view.View;
import android.widget.Toast;

import com.zennemex.old.t9.keyboard.ClipboardAdapter;
import com.zennemex.old.t9.keyboard.ClipboardPopup;
import com.zennemex.old.t9.keyboard.DictionaryUtils;
import com.zennemex.old.t9.keyboard.T9ClipboardHistory;
import com.zennemex.old.t9.keyboard.TraditionalT9IME;

import java.util.Objects;

public final class PasteClickListener implements View.OnClickListener {
    public final ClipboardAdapter adapter;
    public final ClipboardAdapter.ItemViewHolder holder;

    public PasteClickListener(ClipboardAdapter adapter, ClipboardAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ClipboardAdapter.ClipboardHost host = adapter.host;
        // getAdapterPosition gives the row's index at the moment of the click, so the entry read
        // matches the list as it is then.
        WordEntry entry = adapter.items.get(holder.getAdapterPosition());

        // Both requireNonNull calls throw before any text is sent if either callback is missing.
        Objects.requireNonNull((T9ClipboardHistory) ((ClipboardPopup) host).callback);
        TraditionalT9IME ime = (TraditionalT9IME) T9ClipboardHistory.callback;
        Objects.requireNonNull(ime);

        // A null entry or null text sends nothing, but the toast below can still be shown.
        if (entry != null) {
            String text;
            if ((text = entry.text) != null) {
                ime.onText(text);
            }
        }

        if (DictionaryUtils.getInstance(ime).hasHardwareKeypad()) {
            Toast.makeText(ime, "Pasted", Toast.LENGTH_SHORT).show();
        }

    }
}
