/*
 * Seeds the clipboard history with two tip entries whose text comes from string resources through
 * T9ClipboardHistory.context, which must already be set. Both are stamped with the current time,
 * and they differ in text and in the boolean third argument.
 */
package com.zennemex.old.t9.keyboard;

import java.util.ArrayList;

import app.purchase.WordEntry;

public final class DefaultClipList extends ArrayList<WordEntry> {
    public DefaultClipList() {
        add(new WordEntry(T9ClipboardHistory.context.getString(R.string.clipboard_item_title_tip), T9ClipboardHistory.context.getString(R.string.clipboard_tip_text_1), false, System.currentTimeMillis()));
        add(new WordEntry(T9ClipboardHistory.context.getString(R.string.clipboard_item_title_tip),T9ClipboardHistory.context.getString(R.string.clipboard_tip_text_2), true, System.currentTimeMillis()));
    }
}
