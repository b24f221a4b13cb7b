/*
 * A Runnable that, when run, calls performFeedback on the IME's keyFeedback with the stored
 * position as its argument.
 */
package app.purchase;

import com.zennemex.old.t9.keyboard.TraditionalT9IME;

public final class CandidateRefreshTask implements Runnable {
    public final TraditionalT9IME ime;
    public final int position;

    public CandidateRefreshTask(TraditionalT9IME ime, int position) {
        this.ime = ime;
        this.position = position;
    }

    @Override
    public final void run() {
        ime.keyFeedback.performFeedback(position);
    }
}
