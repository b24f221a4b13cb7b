/*
 * A Runnable that shows the stored message as a short toast using the DictionaryLoader's context,
 * so the toast can be posted to a thread with a Looper, which Toast.makeText requires.
 */
package app.purchase;

import android.widget.Toast;

import com.zennemex.old.t9.keyboard.DictionaryLoader;

public final class ToastTask implements Runnable {
    public final DictionaryLoader host;
    public final String message;

    public ToastTask(DictionaryLoader host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(host.context, message, Toast.LENGTH_SHORT).show();
    }
}
