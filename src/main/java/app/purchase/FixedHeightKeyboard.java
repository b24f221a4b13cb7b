/*
 * Wraps an Android Keyboard so getHeight reports the public height field, seeded with the layout's
 * own height; reassigning it changes the reported height.
 */
package app.purchase;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public final class FixedHeightKeyboard extends Keyboard{
    public int height;

    public FixedHeightKeyboard(Context context, int layout) {
        super(context, layout);
        height = super.getHeight();
    }

    @Override
    public final int getVerticalGap() {
        return super.getVerticalGap();
    }

    @Override
    public final int getKeyHeight() {
        return super.getKeyHeight();
    }

    @Override
    public final int getHeight() {
        return height;
    }
}
