/*
 * A Runnable that first refreshes the candidate list and then places the IME's current composing
 * text in the field, with the cursor just after it.
 */
package app.purchase;

import android.util.Log;

import com.zennemex.old.t9.keyboard.TraditionalT9IME;

public final class ShowComposingTextTask implements Runnable {
    public final TraditionalT9IME ime;

    public ShowComposingTextTask(TraditionalT9IME ime) {
        this.ime = ime;
    }

    @Override
    public final void run() {
        TraditionalT9IME ime = this.ime;
        ime.updateCandidates(false);
        ime.inputConnection.setComposingText(ime.composing, 1);
        Log.d("TraditionalT9IME", "handleCharacter:mComposing:" + ime.composing);
    }
}
