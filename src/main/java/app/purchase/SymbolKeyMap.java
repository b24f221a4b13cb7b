/*
 * Maps integer key codes to single characters: codes -70 down to -108 each give one sign or
 * punctuation mark, and codes 144 to 153 give the digits. Keys are boxed Integers, so lookups must
 * pass an int; any unlisted code, or a char argument, makes get return null.
 */
package app.purchase;

import java.util.HashMap;

public final class SymbolKeyMap {
    public static HashMap symbolKeyMap;
    static {
        symbolKeyMap = new HashMap();
        // Codes fall by one per symbol, so the n-th listed symbol, counting from zero, has code
        // -70 - n; e.g. n = 16 gives -86, which maps to '?'.
        symbolKeyMap.put(-70, '@');
        symbolKeyMap.put(-71, '#');
        symbolKeyMap.put(-72, '$');
        symbolKeyMap.put(-73, '%');
        symbolKeyMap.put(-74, '+');
        symbolKeyMap.put(-75, '*');
        symbolKeyMap.put(-76, '-');
        symbolKeyMap.put(-77, '=');
        symbolKeyMap.put(-78, '!');
        symbolKeyMap.put(-79, '(');
        symbolKeyMap.put(-80, ')');
        symbolKeyMap.put(-81, '"');
        symbolKeyMap.put(-82, '\'');
        symbolKeyMap.put(-83, ':');
        symbolKeyMap.put(-84, ';');
        symbolKeyMap.put(-85, '/');
        symbolKeyMap.put(-86, '?');
        symbolKeyMap.put(-87, '.');
        symbolKeyMap.put(-88, '~');
        symbolKeyMap.put(-89, '±');
        symbolKeyMap.put(-90, '×');
        symbolKeyMap.put(-91, '÷');
        symbolKeyMap.put(-92, '•');
        symbolKeyMap.put(-93, '°');
        symbolKeyMap.put(-94, '`');
        symbolKeyMap.put(-95, '´');
        symbolKeyMap.put(-96, '{');
        symbolKeyMap.put(-97, '}');
        symbolKeyMap.put(-98, '£');
        symbolKeyMap.put(-99, '€');
        symbolKeyMap.put(-100, '^');
        symbolKeyMap.put(-101, '_');
        symbolKeyMap.put(-102, '[');
        symbolKeyMap.put(-103, ']');
        symbolKeyMap.put(-104, '<');
        symbolKeyMap.put(-105, '>');
        symbolKeyMap.put(-106, ',');
        symbolKeyMap.put(-107, '&');
        symbolKeyMap.put(-108, '\\');
        // Digit codes run in step with the digits: 144 + n gives digit n, e.g. 147 gives '3'.
        symbolKeyMap.put(144, '0');
        symbolKeyMap.put(145, '1');
        symbolKeyMap.put(146, '2');
        symbolKeyMap.put(147, '3');
        symbolKeyMap.put(148, '4');
        symbolKeyMap.put(149, '5');
        symbolKeyMap.put(150, '6');
        symbolKeyMap.put(151, '7');
        symbolKeyMap.put(152, '8');
        symbolKeyMap.put(153, '9');
    }
}
