package com.zennemex.old.t9.keyboard;

import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import java.util.regex.Pattern;

public final class CursorWordExtractor {
    static {
        Pattern.compile("\\s+");
    }

    /**
     * Returns the word around the cursor, delimited by any of the characters in {@code str},
     * and stores it in {@code extractCurrentWordInfo}.
     */
    public static String extractWordAtCursor(InputConnection inputConnection, String str, WordResult extractCurrentWordInfo) {
        if (inputConnection == null || str == null) {
            // Reassigning the parameter only nulls the return value; the caller's WordResult keeps
            // its earlier word.
            extractCurrentWordInfo = null;
        } else {
            CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(1000, 0);
            CharSequence textAfterCursor = inputConnection.getTextAfterCursor(1000, 0);
            if (textBeforeCursor == null || textAfterCursor == null) {
                extractCurrentWordInfo = null;
            } else {
                int length = textBeforeCursor.length();
                // Walks back to just after the nearest delimiter, or to 0. Example: "hi there|you"
                // with " " as delimiter stops at 3, giving "there".
                while (length > 0) {
                    int i2 = length - 1;
                    if (str.contains(String.valueOf(textBeforeCursor.charAt(i2)))) {
                        break;
                    }
                    length = i2;
                }
                int i3 = -1;
                // i3 ends at the first delimiter after the cursor, or at the text length.
                do {
                    i3++;
                    if (i3 >= textAfterCursor.length()) {
                        break;
                    }
                } while (!str.contains(String.valueOf(textAfterCursor.charAt(i3))));
                int i4 = -1;
                ExtractedText extractedText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                if (extractedText != null) {
                    // Cursor offset within the fetched text, or -1 when no extracted text is
                    // available; the lengths it is checked against are those of the fetched text.
                    i4 = textBeforeCursor.length();
                }
                if (length < 0) {
                    extractCurrentWordInfo = null;
                } else if (i4 + i3 > textBeforeCursor.length() + textAfterCursor.length()) {
                    extractCurrentWordInfo = null;
                } else {
                    // A non-null WordResult is required here. The word is the head before the
                    // cursor joined with the tail after it.
                    extractCurrentWordInfo.word = new StringBuilder().append(textBeforeCursor.toString().substring(length, textBeforeCursor.length())).append(textAfterCursor.toString().substring(0, i3)).toString();
                }
            }
        }
        String str2 = null;
        if (extractCurrentWordInfo != null) {
            str2 = extractCurrentWordInfo.word;
        }
        return str2;
    }

    public static final class WordResult {
        public String word;
    }
}
