/*
 * A Runnable that passes the stored list and index to the IME's updateWordList when run, so the
 * update happens on whatever thread the Runnable is posted to.
 */
package app.purchase;

import com.zennemex.old.t9.keyboard.TraditionalT9IME;

import java.util.ArrayList;

public final class WordListUpdateTask implements Runnable {
    public final TraditionalT9IME ime;
    public final ArrayList list;
    public final int index;

    public WordListUpdateTask(TraditionalT9IME ime, ArrayList list, int index) {
        this.ime = ime;
        this.list = list;
        this.index = index;
    }

    @Override
    public final void run() {
        ime.updateWordList(list, index);
    }
}
