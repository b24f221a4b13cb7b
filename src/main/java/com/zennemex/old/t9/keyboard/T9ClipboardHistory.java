/*
 * Keeps a history of copied text for the keyboard, loaded from and saved to clipboard.json in the
 * app's files directory. The single instance, made lazily through InstanceHolder, registers itself
 * with the system clipboard. Each new text clip goes to the front of the list, and the whole list
 * is then rewritten to the file. showClipboardPopup prunes old entries and shows the list in a
 * ClipboardPopup placed by the alignment setting; later clipboard changes refresh that popup's
 * adapter. The static context and keyboardView must be set before the instance is made or the
 * popup is shown.
 */
package com.zennemex.old.t9.keyboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.Objects;

import app.purchase.WordEntry;
import app.purchase.WordListTypeToken;

public final class T9ClipboardHistory implements ClipboardManager.OnPrimaryClipChangedListener, ClipboardPopup.Callback {
    public static Context context = null;
    public static KeyboardView keyboardView = null;

    public List<WordEntry> clips = null;
    public String lastClipText = "";
    public ClipboardPopup popup = null;
    public static ClipboardCallback callback = null;

    public T9ClipboardHistory() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
        // A missing or unreadable file only prints the IOException, and other exceptions from Gson
        // parsing are not caught here. A null result, as from an empty file, falls back to the two
        // tip entries of DefaultClipList.
        try (Reader reader = new FileReader(new File(context.getFilesDir(), "clipboard.json"))){
            Gson gson = new GsonBuilder().create();
            clips = gson.fromJson(reader, new WordListTypeToken().getType());
        }catch(IOException e){
            e.printStackTrace();
        }
        if (clips == null) {
            clips = new DefaultClipList();
        }
    }

    public interface ClipboardCallback {
    }

    public final void showClipboardPopup() {
        Objects.requireNonNull(DictionaryUtils.getInstance(context));
        SettingsValues.KeyboardAlignment alignment = SettingsValues.INSTANCE.alignment;
        // Gravity follows the alignment setting; LEFT keeps the initial Gravity.LEFT.
        int gravity = Gravity.LEFT;
        if (alignment == SettingsValues.KeyboardAlignment.RIGHT) {
            gravity = Gravity.RIGHT;
        } else if (alignment == SettingsValues.KeyboardAlignment.CENTER) {
            gravity = Gravity.CENTER;
        }
        long now = System.currentTimeMillis();
        WordEntry entry;
        // Walking from the end means removing index i never shifts an entry not yet checked.
        // Example: an entry stamped 3,600,001 ms ago and not favorite is removed, while one
        // exactly 3,600,000 ms old stays. The pruned list is not written back to the file here.
        int i = clips.size();
        // Drop clips older than one hour unless they are marked as favorite
        while (--i >= 0) {
            entry = clips.get(i);
            if (now - entry.timestamp > 3600000L && !entry.favorite) {
                clips.remove(i);
                Log.d("T9ClipboardManager", "Removing stale Clip of " + entry.text.length() + " chars");
            }
        }
        // A new popup is made on each call. The field keeps it so that onPrimaryClipChanged can
        // refresh its adapter.
        popup = new ClipboardPopup(context);
        // With a hardware keypad and hide0to9 on, a fixed height of 400 is passed instead of the
        // keyboard view's own height.
        if (DictionaryUtils.getInstance(context).hasHardwareKeypad() && SettingsValues.INSTANCE.hide0to9) {
            popup.show(keyboardView.getRootView(), 400, keyboardView.getWidth(), gravity, clips, this);
        } else {
            popup.show(keyboardView.getRootView(), keyboardView.getHeight(), keyboardView.getWidth(), gravity, clips, this);
        }
    }

    @Override
    public final void onPrimaryClipChanged() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            boolean rememberItems = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.key_prefs_remember_copied_items), true);
            Log.d("T9ClipboardManager", "key_prefs_remember_copied_items:" + rememberItems);
            // Does nothing when the remember preference, default true, is off, or when the primary
            // clip offers neither text/plain nor text/html.
            if (rememberItems && clipboard != null && clipboard.hasPrimaryClip() && (clipboard.getPrimaryClipDescription().hasMimeType("text/plain") || clipboard.getPrimaryClipDescription().hasMimeType("text/html"))) {
                ClipData clipData = clipboard.getPrimaryClip();
                // Only the first item is read. If it has no text, getText returns null, and the
                // resulting exception lands in the catch below and shows the toast.
                ClipData.Item item = clipData.getItemAt(0);
                String strData = item.getText().toString();
                // Repeating the previous copy is ignored. Because lastClipText starts empty, an
                // empty first clip counts as a repeat too.
                if (!lastClipText.contentEquals(strData)) {
                    lastClipText = strData;
                    Log.d("T9ClipboardManager", "Clipboard Data of " + strData.length() + " chars");
                    boolean exists = false;
                    // Text already anywhere in the list is not added again, but lastClipText still
                    // moves to it and the adapter still refreshes.
                    for (WordEntry entry : clips) {
                        if (entry.text.contentEquals(strData)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        // New clips go to index 0 with an empty title, and the full list then
                        // overwrites clipboard.json. A write failure only prints the stack trace,
                        // leaving the file behind the in-memory list.
                        clips.add(0, new WordEntry("", strData, false, System.currentTimeMillis()));
                        Gson gson = new GsonBuilder().create();
                        try (Writer writer = new FileWriter(new File(context.getFilesDir(), "clipboard.json"))){
                            gson.toJson(clips,writer);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (null != this.popup && this.popup.adapter != null) {
                        this.popup.adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Couldn't get clipboard data on your device", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holder idiom: INSTANCE is built on first access to InstanceHolder, so context must already
     * be set by then.
     */
    public static final class InstanceHolder {
        public static final T9ClipboardHistory INSTANCE = new T9ClipboardHistory();
    }

}
