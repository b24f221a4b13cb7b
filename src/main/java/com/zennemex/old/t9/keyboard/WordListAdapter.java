/*
 * Shows a list of word strings in a RecyclerView, one inflated search_words_list row per entry
 * with the word in its text view. Each row's button gets a RemoveWordListener built from this
 * adapter and the row's position at bind time. After the words list changes, refreshList rebinds
 * the rows so those positions match again.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.purchase.RemoveWordListener;

public final class WordListAdapter extends RecyclerView.Adapter {
    public interface WordClickListener {
    }

    public DictionaryLanguages.Language language = null;
    public WordClickListener listener;
    /**
     * Held by reference, not copied, and read directly by getItemCount and binding, so changes to
     * the caller's list show once refreshList runs.
     */
    public ArrayList<String> words;

    public Context context;
    public WordListAdapter(ArrayList<String> words, Context context, DictionaryLanguages.Language language, WordClickListener listener) {
        this.words = words;
        this.context = context;
        this.language = language;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_words_list, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast holds because onCreateViewHolder returns only WordViewHolder.
        WordViewHolder holder = (WordViewHolder) viewHolder;
        holder.wordView.setText(this.words.get(pos));
        // pos is fixed into the listener here, so a row keeps its old position until it is bound
        // again.
        holder.selectButton.setOnClickListener(new RemoveWordListener(this, pos));
    }

    @Override
    public final int getItemCount() {
        return this.words.size();
    }

    // Rebinds every row after words changed, so each row's listener gets its new position.
    public final void refreshList() {
        notifyDataSetChanged();
    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;
        public Button selectButton;

        public WordViewHolder(View itemView) {
            super(itemView);
            this.wordView = itemView.findViewById(R.id.textView);
            this.selectButton = itemView.findViewById(R.id.button);
        }
    }
}
