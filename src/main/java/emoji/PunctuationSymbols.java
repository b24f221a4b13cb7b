/*
 * Holds a single fixed array of punctuation and symbol characters, each wrapped as an EmojiString
 * by fromChar.
 */
package emoji;

import static emoji.EmojiString.fromChar;

public final class PunctuationSymbols {
    /**
     * Each literal is one char, including the non-ASCII currency and math signs. Quote and
     * backslash need escapes, and the non-ASCII literals require the source to be compiled with
     * its actual encoding.
     */
    public static final EmojiString[] punctuationChars = {
        fromChar(','),
        fromChar('.'),
        fromChar('\"'),
        fromChar('\''),
        fromChar('-'),
        fromChar('?'),
        fromChar(':'),
        fromChar('!'),
        fromChar(';'),
        fromChar('@'),
        fromChar('_'),
        fromChar('/'),
        fromChar('~'),
        fromChar('('),
        fromChar(')'),
        fromChar('['),
        fromChar(']'),
        fromChar('*'),
        fromChar('#'),
        fromChar('+'),
        fromChar('^'),
        fromChar('<'),
        fromChar('='),
        fromChar('>'),
        fromChar('\\'),
        fromChar('%'),
        fromChar('&'),
        fromChar('$'),
        fromChar('£'),
        fromChar('€'),
        fromChar('₽'),
        fromChar('₹'),
        fromChar('±'),
        fromChar('×'),
        fromChar('÷'),
        fromChar('•'),
        fromChar('°'),
        fromChar('`'),
        fromChar('´')
    };
}
