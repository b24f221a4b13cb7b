/*
 * Handles a tap on a theme button. It reads the position back from the button's tag and searches
 * the adapter's premiumThemeIds for it. The theme is applied unless it is a premium theme and
 * DictionaryUtils reports no premium, in which case only the premium_feature snackbar is shown.
 */
package app.purchase;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zennemex.old.t9.keyboard.DictionaryUtils;
import com.zennemex.old.t9.keyboard.R;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;

    public ThemeClickListener(ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {

        // The tag must already have been set by onBindViewHolder, since its string form is parsed
        // straight into the position.
        String tag = v.getTag().toString();
        int position = Integer.parseInt(tag);

        boolean premiumThemeSelected = false;
        ThemeAdapter globalAdapter = adapter;

        int index = 0;
        int count = globalAdapter.premiumThemeIds.length;
        // A linear scan that stops at the first match; for example, position 7 matches at index 4.
        while (index < count) {
            int localPremiumThemeId = globalAdapter.premiumThemeIds[index];
            if (localPremiumThemeId == position) {
                premiumThemeSelected = true;
                break;
            }

            ++index;
        }

        if (premiumThemeSelected) {
            DictionaryUtils utils = DictionaryUtils.getInstance(adapter.context);
            if (!utils.isPremium()) {
                Snackbar.make(v, R.string.premium_feature, Snackbar.LENGTH_SHORT).show();
            } else {
                ThemeAdapter.applyTheme(adapter, position, v);
            }
        } else {
            ThemeAdapter.applyTheme(adapter, position, v);
        }

    }
}
