/*
 * Toggles the pinned state of the clicked clipboard row, found by the holder's current adapter
 * position at click time. It swaps the pin icon, flips favorite on the shared list, and when an
 * item becomes pinned it moves it to index 0, reports the move and scrolls the list to the top
 * after 500 ms.
 */
package com.zennemex.old.t9.keyboard;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.purchase.WordEntry;

public final class PinClickListener implements View.OnClickListener {
    public final ClipboardAdapter adapter;
    public final ClipboardAdapter.ItemViewHolder holder;

    public PinClickListener(ClipboardAdapter adapter, ClipboardAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ClipboardAdapter adapter = this.adapter;
        ClipboardAdapter.ItemViewHolder holder = this.holder;
        // The icon is chosen from the state before the flip, so it matches what bind shows for the
        // new state.
        holder.pinButton.setImageResource(adapter.items.get(holder.getAdapterPosition()).favorite ? R.drawable.ic_pin : R.drawable.ic_pin_outline);
        adapter.items.get(holder.getAdapterPosition()).favorite = !adapter.items.get(holder.getAdapterPosition()).favorite;
        // A newly pinned item moves to the top of the list
        if (adapter.items.get(holder.getAdapterPosition()).favorite) {
            WordEntry item = adapter.items.get(holder.getAdapterPosition());
            adapter.items.remove(holder.getAdapterPosition());
            adapter.items.add(0, item);
            // The adapter has not been notified yet, so getAdapterPosition still gives the old
            // slot, and the move is reported from there to 0.
            adapter.notifyItemMoved(holder.getAdapterPosition(), 0);
            // Runs on the main thread after 500 ms, so the adapter's recyclerView must be set by
            // then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PinClickListener.this.adapter.recyclerView.scrollToPosition(0);
                }
            }, 500L);
        }
    }
}
