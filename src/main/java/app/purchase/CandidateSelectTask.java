/*
 * A Runnable that defers a call to the IME's keyFeedback.performFeedback, passing the stored
 * candidateIndex as the argument.
 */
package app.purchase;

import com.zennemex.old.t9.keyboard.TraditionalT9IME;

public final class CandidateSelectTask implements Runnable {
    public final TraditionalT9IME ime;
    public final int candidateIndex;

    public CandidateSelectTask(TraditionalT9IME ime, int candidateIndex) {
        this.ime = ime;
        this.candidateIndex = candidateIndex;
    }

    @Override
    public final void run() {
        ime.keyFeedback.performFeedback(candidateIndex);
    }
}
