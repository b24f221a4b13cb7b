/*
 * A KeyboardView that draws digit hints and extra icons on keys and turns long presses into other
 * key codes sent to its action listener. The static digitLabels table maps the ten KeyEvent digit
 * codes to their characters. onDraw uses it to print the digit in the top-right area of each
 * matching key, and onLongPress uses it to send the symbol mapped to that digit in SymbolKeyMap. A
 * keyboard whose first key has code 8 or 63 counts as special and gets its own icons and
 * long-press codes. The width and alignment setters take effect only when called before the view
 * attaches to its FrameLayout parent.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.purchase.KeyboardType;
import app.purchase.SymbolKeyMap;

public class T9KeyboardView extends KeyboardView {
    /**
     * Filled in the static block; keys are Integer key codes and values are Character digits.
     */
    public static HashMap digitLabels;
    public Context context = null;
    /**
     * NUMERIC_KEYBOARD suppresses the digit hints in onDraw.
     */
    public KeyboardType keyboardType = KeyboardType.ABC_KEYBOARD;
    /**
     * A value of 0 means onAttachedToWindow applies no width override.
     */
    public int keyboardWidth = 0;
    public SettingsValues.KeyboardAlignment keyboardAlignment = SettingsValues.KeyboardAlignment.LEFT;
    public Paint paint = new Paint();

    public void setKeyboardWidth(int keyboardWidth) {
        this.keyboardWidth = keyboardWidth;
    }

    public void setKeyboardAlignment(SettingsValues.KeyboardAlignment keyboardAlignment) {
        this.keyboardAlignment = keyboardAlignment;
    }

    public void setKeyboardType(KeyboardType keyboardType) {
        this.keyboardType = keyboardType;
    }

    /**
     * Looks only at the first code of the first key, so the keyboard must have at least one key
     * with a code.
     */
    public final boolean isSpecialKeyboard() {
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        return keys.get(0).codes[0] == 8 || keys.get(0).codes[0] == 63;
    }

    public T9KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final boolean onLongPress(Keyboard.Key popupKey) {
        Log.d("T9KeyboardView", "onLongPress:" + popupKey.codes[0]);
        // On a special keyboard, four keys are remapped and each consumes the press: 63 sends 82,
        // 2 sends 231, 66 sends 94 and 115 sends 144.
        if (isSpecialKeyboard() && popupKey.codes != null) {
            if (popupKey.codes[0] == 63) {
                getOnKeyboardActionListener().onKey(82, null);
                return true;
            } else if (popupKey.codes[0] == 2) {
                getOnKeyboardActionListener().onKey(231, null);
                return true;
            } else if (popupKey.codes[0] == 66) {
                getOnKeyboardActionListener().onKey(94, null);
                return true;
            } else if (popupKey.codes[0] == 115) {
                getOnKeyboardActionListener().onKey(144, null);
                return true;
            }
        }
        // Example: a key with code KeyEvent.KEYCODE_5 maps to '5', and the loop sends the first
        // SymbolKeyMap key found whose value is '5'. The press is consumed even when no entry
        // matches.
        if (popupKey.codes != null && digitLabels.containsKey(Integer.valueOf(popupKey.codes[0]))) {
            char ch = ((Character) digitLabels.get(Integer.valueOf(popupKey.codes[0]))).charValue();
            // Send the symbol mapped to the same digit
            for (Integer key : (Set<Integer>) SymbolKeyMap.symbolKeyMap.keySet()) {
                Character value = (Character) SymbolKeyMap.symbolKeyMap.get(key);
                if (value.charValue() == ch) {
                    Log.d("T9KeyboardView", "Sending SYMBOL------");
                    getOnKeyboardActionListener().onKey(key.intValue(), null);
                    break;
                }
            }
            return true;
        }
        // Keys that are neither remapped nor digits get the default KeyboardView long-press
        // behaviour.
        return super.onLongPress(popupKey);
    }

    /**
     * Places the icon from 80% of the key width to 5 px short of its right edge, and from 20% to
     * 50% of its height, using integer tenths. Example: a key at 0,0 sized 100x60 gives tenths of
     * 10 and 6, so the bounds are left 80, top 12, right 95, bottom 30.
     */
    public final void drawIcon(Canvas canvas, int resID, Keyboard.Key key) {
        Drawable icon = this.context.getResources().getDrawable(resID);
        if (icon != null && canvas != null) {
            int x = key.x;
            int widthTenth = key.width / 10;
            int y = key.y;
            int heightTenth = key.height / 10;
            int left = x + (widthTenth * 8);
            int top = y + (heightTenth * 2);
            int right = (x + (widthTenth * 10)) - 5;
            int bottom = y + (heightTenth * 5);
            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // If the base drawing throws, this frame ends here without hints.
            super.onDraw(canvas);
        } catch (Exception e) {
            return;
        }
        // Hints and icons are drawn only when showHints is on and hide0to9 is off.
        if (SettingsValues.INSTANCE.showHints && !SettingsValues.INSTANCE.hide0to9) {
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTextSize(getResources().getDimension(R.dimen.canvasTextSize));
            this.paint.setFakeBoldText(true);
            int offsetY = getResources().getDimensionPixelSize(R.dimen.canvasKeyY);
            this.paint.setColor(getResources().getColor(R.color.white));
            List<Keyboard.Key> keys = getKeyboard().getKeys();
            for (Keyboard.Key key : keys) {
                // isSpecialKeyboard is re-checked for each key. On a special keyboard, the key
                // with code 115 gets the text 0 instead of an icon.
                if (key.codes != null && isSpecialKeyboard()) {
                    if (key.codes[0] == 63) {
                        drawIcon(canvas, R.drawable.ic_outline_content_paste_24, key);
                    } else if (key.codes[0] == 2) {
                        drawIcon(canvas, R.drawable.ic_outline_keyboard_voice_24, key);
                    } else if (key.codes[0] == 66) {
                        drawIcon(canvas, R.drawable.ic_outline_sentiment_satisfied_24, key);
                    } else if (key.codes[0] == 115) {
                        canvas.drawText("0", key.x + ((key.width / 5) * 4), key.y + (key.height / 4) + offsetY, this.paint);
                    }
                }
                if (this.keyboardType != KeyboardType.NUMERIC_KEYBOARD && key.codes != null && digitLabels.containsKey(Integer.valueOf(key.codes[0]))) {
                    // The text is centred at 4/5 of the key width and a quarter of its height,
                    // plus canvasKeyY. Example: width 100, height 60 and offset 10 put it at x+80,
                    // y+25.
                    canvas.drawText(String.valueOf(digitLabels.get(Integer.valueOf(key.codes[0]))), key.x + ((key.width / 5) * 4), key.y + (key.height / 4) + offsetY, this.paint);
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("T9KeyboardView", "T9KeyboardView:onAttachedToWindow" + this.keyboardWidth);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // Only a width set before the view is attached is applied, and the cast requires a
        // FrameLayout parent.
        if (this.keyboardWidth > 0 && layoutParams != null) {
            if (this.keyboardAlignment == SettingsValues.KeyboardAlignment.RIGHT) {
                layoutParams.gravity = Gravity.RIGHT;
            } else if (this.keyboardAlignment == SettingsValues.KeyboardAlignment.CENTER) {
                layoutParams.gravity = Gravity.CENTER;
            } else {
                // Any alignment other than RIGHT or CENTER, LEFT included, uses Gravity.LEFT.
                layoutParams.gravity = Gravity.LEFT;
            }
            layoutParams.width = this.keyboardWidth;
            setLayoutParams(layoutParams);
        }
    }

    static {
        // Only digit codes are mapped, so onDraw and onLongPress treat every other key as having
        // no hint.
        digitLabels = new HashMap();
        digitLabels.put(KeyEvent.KEYCODE_0, '0');
        digitLabels.put(KeyEvent.KEYCODE_1, '1');
        digitLabels.put(KeyEvent.KEYCODE_2, '2');
        digitLabels.put(KeyEvent.KEYCODE_3, '3');
        digitLabels.put(KeyEvent.KEYCODE_4, '4');
        digitLabels.put(KeyEvent.KEYCODE_5, '5');
        digitLabels.put(KeyEvent.KEYCODE_6, '6');
        digitLabels.put(KeyEvent.KEYCODE_7, '7');
        digitLabels.put(KeyEvent.KEYCODE_8, '8');
        digitLabels.put(KeyEvent.KEYCODE_9, '9');
    }
}
