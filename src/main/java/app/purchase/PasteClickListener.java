package app.purchase;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.old.t9.keyboard.ClipboardAdapter;
import com.zennemex.old.t9.keyboard.ClipboardPopup;
import com.zennemex.old.t9.keyboard.DictionaryUtils;
import com.zennemex.old.t9.keyboard.T9ClipboardHistory;
import com.zennemex.old.t9.keyboard.TraditionalT9IME;

import java.util.Objects;

public final class PasteClickListener implements View.OnClickListener {
    public final ClipboardAdapter candidates;
    public final ClipboardAdapter.ItemViewHolder holder;

    public PasteClickListener(ClipboardAdapter candidates, ClipboardAdapter.ItemViewHolder holder) {
        this.candidates = candidates;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ClipboardAdapter localAdapter = this.candidates;
        RecyclerView.ViewHolder localViewHolder = this.holder;

        ClipboardAdapter.ClipboardHost localHost = localAdapter.host;
        // Looks up the item by the holder's index; a null entry or null text pastes nothing.
        WordEntry localWordEntry = localAdapter.items.get(localViewHolder.getAdapterPosition());

        // Throws ClassCastException if the host is not a ClipboardPopup, or NullPointerException
        // if its callback is null.
        Objects.requireNonNull((T9ClipboardHistory) ((ClipboardPopup) localHost).callback);
        // The IME is read from a static field, not from the popup's callback instance.
        TraditionalT9IME localIme = (TraditionalT9IME) T9ClipboardHistory.callback;
        Objects.requireNonNull(localIme);

        if (localWordEntry != null) {
            String attachmentsClean;
            if ((attachmentsClean = localWordEntry.text) != null) {
                String text = attachmentsClean;
                localIme.onText(text);
            }
        }

        // The toast confirming the paste appears only when a dpad layout is needed.
        if (DictionaryUtils.getInstance(localIme).hasHardwareKeypad()) {
            Toast.makeText(localIme, "Pasted", Toast.LENGTH_SHORT).show();
        }

    }
}
