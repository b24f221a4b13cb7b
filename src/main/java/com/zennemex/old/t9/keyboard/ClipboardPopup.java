/*
 * Shows the clipboard entries in a PopupWindow over an anchor view. show inflates the popup
 * layout, puts the list in a RecyclerView through a new ClipboardAdapter, and wires a back button
 * that dismisses, a settings button that opens clipboard preferences for premium users or shows a
 * toast, and a touch listener that dismisses. The fields keep the window, list, adapter and
 * callback from the latest show.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.WordEntry;

import java.util.List;

public final class ClipboardPopup implements ClipboardAdapter.ClipboardHost {
    /**
     * Replaced on each show; the back button and touch listener dismiss whichever window this
     * field holds when they fire.
     */
    public PopupWindow popupWindow = null;
    public Callback callback = null;
    public RecyclerView recyclerView = null;
    public ClipboardAdapter adapter = null;
    public Context context;

    public ClipboardPopup(Context context) {
        this.context = context;
    }

    /**
     * The list goes to the adapter without a copy. Every call builds a new view, adapter and
     * window.
     */
    public final void show(View view, int height, int width, int gravity, List<WordEntry> list, Callback callback) {
        this.callback = callback;
        LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root, so the popup size comes only from the width and height passed
        // to PopupWindow.
        View contentView = layoutInflater.inflate(R.layout.clipboard_popup_layout, null);
        this.recyclerView = contentView.findViewById(R.id.clipboardRecyclerView);
        this.adapter = new ClipboardAdapter(list, this.context, this);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
        contentView.findViewById(R.id.clipboard_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                PopupWindow popupWindow = ClipboardPopup.this.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Clipboard settings are only available with the premium version
        contentView.findViewById(R.id.clipboard_settings_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Premium status is checked on each click, not when the popup opens.
                if (DictionaryUtils.getInstance(ClipboardPopup.this.context).isPremium()) {
                    Intent intent = new Intent(ClipboardPopup.this.context, SettingsActivity.class);
                    intent.putExtra(":android:show_fragment", ClipboardPreferencesFragment.class.getName());
                    intent.addFlags(268435456);
                    ClipboardPopup.this.context.startActivity(intent);
                } else {
                    Toast.makeText(ClipboardPopup.this.context, R.string.premium_feature, 1).show();
                }
            }
        });
        // Not focusable, so the popup does not take focus from the text field.
        this.popupWindow = new PopupWindow(contentView, width, height, false);
        // Keeps the soft keyboard visible while the popup is shown.
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Placed by gravity in the anchor view's window with no offset.
        this.popupWindow.showAtLocation(view, gravity, 0, 0);
        // Only touches that reach the content view itself, not ones taken by the buttons or the
        // list, dismiss the popup.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                ClipboardPopup.this.popupWindow.dismiss();
                return true;
            }
        });
    }

    public interface Callback {
    }
}
