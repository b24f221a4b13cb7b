/*
 * A checked exception that carries no message or cause, only its type.
 */
package app.purchase;

public final class LoadException extends Exception {

    public LoadException() {
    }


}
