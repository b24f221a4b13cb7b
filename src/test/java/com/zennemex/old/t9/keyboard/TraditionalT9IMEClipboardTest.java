package com.zennemex.old.t9.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The clipboard history records copied text from the moment the service starts. Alone in
 * its class, so the service's onCreate is what builds the process-wide history.
 */
@RunWith(RobolectricTestRunner.class)
public class TraditionalT9IMEClipboardTest extends ImeTestBase {

    @Test
    public void clipboardPopupListsCopiedTextPastesAndPins() {
        start("");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "s3cret"));
        idle();
        // Copied text, a password perhaps, stays out of the system log
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("T9ClipboardManager")) {
            assertFalse(item.msg, item.msg.contains("s3cret"));
        }
        keys(82);
        idle();
        T9ClipboardHistory history = T9ClipboardHistory.InstanceHolder.INSTANCE;
        RecyclerView list = history.popup.recyclerView;
        assertTrue(history.popup.popupWindow.isShowing());
        View first = list.getChildAt(0);
        assertEquals("s3cret", ((TextView) first.findViewById(R.id.tv_clip_item_text)).getText().toString());
        first.findViewById(R.id.linear_layout).performClick();
        assertEquals("s3cret", text());
        String second = history.clips.get(1).text;
        list.getChildAt(1).findViewById(R.id.img_pin_status).performClick();
        assertEquals(second, history.clips.get(0).text);
    }
}
