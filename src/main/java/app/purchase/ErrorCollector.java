/*
 * Collects messages in one list; addError throws LoadException, after appending a bail note, once
 * that list, counting both kinds, exceeds six entries.
 */
package app.purchase;

import java.util.ArrayList;

// Class holding errors
public final class ErrorCollector {
    public boolean ok = true;
    public ArrayList messages = new ArrayList(4);

    public final void addError(String message) throws LoadException {
        messages.add(message);

        if (messages.size() > 6) {
            messages.add("Too many errors, bailing.");
            throw new LoadException();
        }
    }

    public final void addMessage(String message) {
        messages.add(message);
    }
}
