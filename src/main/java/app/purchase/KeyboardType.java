/*
 * Names five keyboard layouts: letters, two symbol sets, QWERTY and numeric.
 */
package app.purchase;

public enum KeyboardType {
    ABC_KEYBOARD,
    SYMBOL_KEYBOARD,
    SHIFT_SYMBOL_KEYBOARD,
    QWERTY_KEYBOARD,
    NUMERIC_KEYBOARD
}
