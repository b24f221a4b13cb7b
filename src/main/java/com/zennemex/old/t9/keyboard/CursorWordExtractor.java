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
     * Returns the word around the cursor, delimited by any of the characters in
     * {@code delimiters}, and stores it in {@code result}.
     */
    public static String extractWordAtCursor(InputConnection inputConnection, String delimiters, WordResult result) {
        if (inputConnection == null || delimiters == null) {
            // Reassigning the parameter only nulls the return value; the caller's WordResult keeps
            // its earlier word.
            result = null;
        } else {
            CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(1000, 0);
            CharSequence textAfterCursor = inputConnection.getTextAfterCursor(1000, 0);
            if (textBeforeCursor == null || textAfterCursor == null) {
                result = null;
            } else {
                int wordStart = textBeforeCursor.length();
                // Walks back to just after the nearest delimiter, or to 0. Example: "hi there|you"
                // with " " as delimiter stops at 3, giving "there".
                while (wordStart > 0) {
                    int previous = wordStart - 1;
                    if (delimiters.contains(String.valueOf(textBeforeCursor.charAt(previous)))) {
                        break;
                    }
                    wordStart = previous;
                }
                int wordEnd = -1;
                // wordEnd ends at the first delimiter after the cursor, or at the text length.
                do {
                    wordEnd++;
                    if (wordEnd >= textAfterCursor.length()) {
                        break;
                    }
                } while (!delimiters.contains(String.valueOf(textAfterCursor.charAt(wordEnd))));
                int cursorOffset = -1;
                ExtractedText extractedText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                if (extractedText != null) {
                    // Cursor offset within the fetched text, or -1 when no extracted text is
                    // available; the lengths it is checked against are those of the fetched text.
                    cursorOffset = textBeforeCursor.length();
                }
                if (wordStart < 0) {
                    result = null;
                } else if (cursorOffset + wordEnd > textBeforeCursor.length() + textAfterCursor.length()) {
                    result = null;
                } else {
                    // A non-null WordResult is required here. The word is the head before the
                    // cursor joined with the tail after it.
                    result.word = textBeforeCursor.toString().substring(wordStart, textBeforeCursor.length()) + textAfterCursor.toString().substring(0, wordEnd);
                }
            }
        }
        String word = null;
        if (result != null) {
            word = result.word;
        }
        return word;
    }

    public static final class WordResult {
        public String word;
    }
}
