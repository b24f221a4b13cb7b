package emoji;

import java.io.Serializable;

/**
 * Model class used to encapsulate a series of chars into an emoji.
 * An emoji can be composed of several chars even if they are rendered as a single character.
 */
public final class EmojiString implements Serializable {

    /** String holding a single emoji value. */
    public String value;

    /**
     * Leaves value null until assigned.
     */
    public EmojiString() {
    }

    /**
     * Constructs an EmojiString from a single char.
     *
     * @param c char to wrap
     * @return emoji string
     */
    public static EmojiString fromChar(char c) {
        EmojiString emojiString = new EmojiString();
        emojiString.value = Character.toString(c);
        return emojiString;
    }

    /**
     * Constructs an EmojiString from a code point.
     *
     * @param point code point
     * @return emoji string
     */
    public static EmojiString fromCodePoint(int point) {
        EmojiString emojiString = new EmojiString();
        // Code points above 0xFFFF need a surrogate pair, so 0x1F435 gives a two-char value.
        emojiString.value = Character.charCount(point) == 1 ? String.valueOf((char) point) : new String(Character.toChars(point));
        return emojiString;
    }

    /**
     * Constructs an EmojiString from an array of code points.
     *
     * @param points array of code points
     * @return emoji string
     */
    public static EmojiString fromCodePoints(int[] points) {
        EmojiString emojiString = new EmojiString();
        // Each int is one code point, so an empty array gives an empty value.
        emojiString.value = new String(points, 0, points.length);
        return emojiString;
    }

    public EmojiString(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing both depend only on value, which must be set before either is used.
        return obj instanceof EmojiString && value.equals(((EmojiString)obj).value);

    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
