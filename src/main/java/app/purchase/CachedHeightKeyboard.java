/*
 * A Keyboard that stores the layout's height once at construction in the public cachedHeight
 * field. getHeight reports that field, so changing it changes the reported height, while key
 * height and vertical gap pass straight through.
 */
package app.purchase;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public final class CachedHeightKeyboard extends Keyboard {
    public int cachedHeight;

    public CachedHeightKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        cachedHeight = super.getHeight();
    }

    @Override
    public final int getHeight() {
        return cachedHeight;
    }

    @Override
    public final int getKeyHeight() {
        return super.getKeyHeight();
    }

    @Override
    public final int getVerticalGap() {
        return super.getVerticalGap();
    }
}
