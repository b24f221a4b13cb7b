/*
 * A RecyclerView adapter that shows one image button per theme and saves the chosen position as
 * the theme_key integer preference. onBindViewHolder stores each row's position in its button's
 * tag and attaches a ThemeClickListener. That listener reads the tag back, checks premiumThemeIds
 * and premium status, and then calls applyTheme. applyTheme writes the preference, records a named
 * event through analytics and confirms the change with a snackbar.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennemex.old.t9.keyboard.R;

import model.LayoutItem;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutItem[] themes;
    public SharedPreferences prefs;
    // Theme positions that are only available with premium
    public int[] premiumThemeIds = new int[]{2, 3, 4, 5, 7, 8, 13, 14, 15, 16, 17, 18, 19, 20, 21};
    public FirebaseAnalytics analytics;
    public Context context;

    public ThemeAdapter(LayoutItem[] themes, Context context) {
        this.themes = themes;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item, parent, false);
        return new ThemeAdapter.ThemeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.themes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeAdapter.ThemeViewHolder viewHolder = (ThemeAdapter.ThemeViewHolder) holder;
        LayoutItem theme = this.themes[position];
        viewHolder.imageButton.setImageResource(this.themes[position].imageResId);
        ImageButton button = viewHolder.imageButton;
        // The position is boxed so that the tag's toString gives its decimal form, which
        // ThemeClickListener parses back with Integer.parseInt.
        Integer positionTag = position;
        button.setTag(positionTag);
        // A new listener is created on every bind; it holds only the adapter and takes the
        // position from the tag at click time.
        viewHolder.imageButton.setOnClickListener((View.OnClickListener) (new ThemeClickListener(this)));
    }

    /**
     * For example, position 3 produces the event name theme3_selected and stores 3 under
     * theme_key, and v is used only to anchor the snackbar.
     */
    public static void applyTheme(ThemeAdapter adapter, int position, View v) {
        SharedPreferences.Editor editor = adapter.prefs.edit();
        String name = String.format("theme%d_selected", position);
        adapter.analytics.a(name);
        editor.putInt("theme_key", position).apply();
        Snackbar.make(v, R.string.theme_applied, Snackbar.LENGTH_SHORT).show();
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageButton imageButton;

        public ThemeViewHolder(View view) {
            super(view);
            this.imageButton = view.findViewById(R.id.theme_imageButton);
            RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }
}
