/*
 * Binds the clipboard list of WordEntry items to RecyclerView rows showing an optional title, the
 * text and a pin icon. The list is kept as given and is also changed in place by PinClickListener,
 * which flips favorite and moves items. Each bind attaches a PasteClickListener and a
 * PinClickListener that hold this adapter and the row's holder. The RecyclerView saved in
 * onAttachedToRecyclerView lets PinClickListener scroll the list.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.purchase.PasteClickListener;
import app.purchase.WordEntry;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class ClipboardAdapter extends RecyclerView.Adapter {
    /**
     * Null until the adapter is attached; PinClickListener scrolls through it.
     */
    public RecyclerView recyclerView;
    public ClipboardHost host = null;
    /**
     * Read at bind time, so changes must be reported with notify calls to show up.
     */
    public List<WordEntry> items;

    public ClipboardAdapter(List<WordEntry> items, Context context, ClipboardHost host) {
        this.items = items;
        PreferenceManager.getDefaultSharedPreferences(context);
        FirebaseAnalytics.getInstance(context);
        this.host = host;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Title must be non-null. An empty title hides the view.
        if (this.items.get(position).title.isEmpty()) {
            itemViewHolder.titleView.setVisibility(View.GONE);
        } else {
            itemViewHolder.titleView.setText(this.items.get(position).title);
            itemViewHolder.titleView.setVisibility(View.VISIBLE);
            itemViewHolder.textView.getPaddingLeft();
            itemViewHolder.textView.getPaddingRight();
            itemViewHolder.textView.getPaddingTop();
        }
        itemViewHolder.textView.setText(this.items.get(position).text);
        // Listeners are created on every bind and hold the holder, so clicks use the holder's
        // position at click time rather than the position given to this bind.
        itemViewHolder.container.setOnClickListener(new PasteClickListener(this, itemViewHolder));
        // Favorite items show ic_pin_outline and others ic_pin; PinClickListener swaps icons with
        // the same mapping.
        itemViewHolder.pinButton.setImageResource(this.items.get(position).favorite ? R.drawable.ic_pin_outline : R.drawable.ic_pin);
        itemViewHolder.pinButton.setOnClickListener(new PinClickListener(this, itemViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView adds
        // the row itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clipboard_popup_list_item, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Caches the row's title, text, pin button and clickable container so bind does no view
     * lookups.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView titleView;
        public ImageButton pinButton;
        public LinearLayout container;

        public ItemViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_clip_item_title);
            this.textView = view.findViewById(R.id.tv_clip_item_text);
            this.pinButton = view.findViewById(R.id.img_pin_status);
            this.container = view.findViewById(R.id.linear_layout);
        }
    }

    /**
     * Has no members; ClipboardPopup implements it and passes itself to the adapter.
     */
    public interface ClipboardHost {
    }
}
