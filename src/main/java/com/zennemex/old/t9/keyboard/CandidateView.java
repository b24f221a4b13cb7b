/*
 * Draws a horizontal strip of candidate words and turns taps, drags and key-driven moves into a
 * chosen index handed to the service's pickSuggestion. onDraw lays out the current suggestions
 * list left to right, storing each item's offset and width in fixed 32-slot arrays and the total
 * in contentWidth; moveSelection and the drag clamp read those values from the last draw. A tap
 * stores touchX, and the next onDraw maps it to selectedIndex, which ACTION_UP then picks.
 * Scrolling is animated: moveSelection and drags set targetScrollX, and each onDraw moves 20px
 * toward it and invalidates until it gets there. setWidth and setAlignment must be called before
 * the view is attached to change its FrameLayout params.
 */
package com.zennemex.old.t9.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class CandidateView extends View {
    public static final ArrayList candidates = new ArrayList();
    public TraditionalT9IME service;
    public Drawable selector;
    public int defaultTextColor;
    public int selectedTextColor;
    public int textColor;
    public int verticalPadding;
    public Paint paint;
    /**
     * Set by the gesture detector on a drag and cleared on ACTION_DOWN; while true, the touch
     * point no longer highlights an item and ACTION_UP does not pick.
     */
    public boolean scrolledByUser;
    /**
     * Index into suggestions; it starts at 0, wraps in moveSelection, and is -1 after a touch pick
     * until the next draw or move sets it.
     */
    public int selectedIndex;
    /**
     * Touch x in view coordinates without scroll; onDraw adds getScrollX() to compare it with
     * content offsets, and -1 means no active touch.
     */
    public int touchX;
    public Rect bounds;
    /**
     * Stays 0 unless setWidth is called, and onAttachedToWindow leaves the layout width alone
     * while it is not positive.
     */
    public int width = 0;
    public SettingsValues.KeyboardAlignment alignment = SettingsValues.KeyboardAlignment.LEFT;
    public Rect padding;
    public List<String> suggestions;
    public GestureDetector gestureDetector;
    /**
     * Total width of all laid-out items, recomputed on every onDraw and 0 when suggestions is
     * null.
     */
    public int contentWidth;
    /**
     * Per-item widths and offsets from the last onDraw; slots past the current count keep values
     * from earlier lists.
     */
    public int[] itemWidths;
    public int[] itemOffsets;
    /**
     * Scroll position that onDraw animates toward; drags set it to the position they scrolled to.
     */
    public int targetScrollX;

    public CandidateView(Context context) {
        super(context);
        // 32 matches the loop cap in onDraw, so only the first 32 suggestions are laid out and
        // drawn.
        this.itemWidths = new int[32];
        this.itemOffsets = new int[32];
        this.service = null;
        this.selector = context.getResources().getDrawable(android.R.drawable.list_selector_background);
        // The selector is fixed in a pressed, focused state, so every time it is drawn it shows as
        // a highlight.
        this.selector.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused, android.R.attr.state_window_focused, android.R.attr.state_pressed});
        Resources resources = context.getResources();
        setBackgroundColor(resources.getColor(R.color.blacker));
        this.defaultTextColor = resources.getColor(R.color.button_text);
        this.selectedTextColor = resources.getColor(R.color.blacker);
        this.textColor = resources.getColor(R.color.button_text);
        this.verticalPadding = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);
        this.paint = new Paint();
        this.paint.setColor(this.defaultTextColor);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(resources.getDimensionPixelSize(R.dimen.candidate_font_height));
        this.paint.setStrokeWidth(0.0f);
        this.bounds = new Rect();
        // Dragging scrolls the strip directly rather than through the animation, and flags
        // scrolledByUser so lifting the finger does not pick a word.
        this.gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                CandidateView.this.scrolledByUser = true;
                int scrollX = CandidateView.this.getScrollX();
                int newScrollX = (int) (scrollX + distanceX);
                int clampedScrollX = newScrollX;
                if (newScrollX < 0) {
                    clampedScrollX = 0;
                }
                // A step that would scroll past the end of the content is undone; for example,
                // scrollX 100, width 300, contentWidth 450 and distanceX 80 give 180, and 480 >
                // 450, so the position stays at 100.
                if (clampedScrollX + CandidateView.this.getWidth() > CandidateView.this.contentWidth) {
                    clampedScrollX = (int) (clampedScrollX - distanceX);
                }
                // Keeping the target equal to the new position stops onDraw from animating back to
                // an older target.
                CandidateView.this.targetScrollX = clampedScrollX;
                CandidateView.this.scrollTo(clampedScrollX, CandidateView.this.getScrollY());
                CandidateView.this.invalidate();
                return true;
            }
        });
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Moves the selection by amount, wrapping from the end to 0 and from below 0 to the last item,
     * then aims the scroll so the item is centred. For example, offset 400, width 80 and a 300px
     * strip give 400 - 150 + 40 = 290, kept unless contentWidth - 300 is smaller. The actual
     * scrolling happens in later onDraw calls.
     */
    public final void moveSelection(int amount) {
        if (this.suggestions == null || this.suggestions.size() <= 1) {
            return;
        }
        int index = this.selectedIndex + amount;
        this.selectedIndex = index;
        if (index == this.suggestions.size()) {
            this.selectedIndex = 0;
        } else if (this.selectedIndex < 0) {
            this.selectedIndex = this.suggestions.size() - 1;
        }
        int width = getWidth();
        int halfWidth = width / 2;
        // These arrays come from the last onDraw, so they match the list only if it has been drawn
        // since suggestions changed.
        int itemOffset = this.itemOffsets[this.selectedIndex];
        int itemWidth = this.itemWidths[this.selectedIndex];
        // Center the selected candidate in the strip
        this.targetScrollX = itemOffset - halfWidth;
        this.targetScrollX += itemWidth / 2;
        // The upper clamp comes first, so a strip wider than its content stays at 0.
        if (this.targetScrollX > this.contentWidth - width) {
            this.targetScrollX = this.contentWidth - width;
        }
        if (this.targetScrollX < 0) {
            this.targetScrollX = 0;
        }
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("CandidateView", "onAttachedToWindow" + this.width);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // Width and alignment apply only after setWidth gave a positive value and the parent
        // supplied FrameLayout params.
        if (this.width <= 0 || layoutParams == null) {
            return;
        }
        // Any alignment other than LEFT or RIGHT centres the strip.
        if (this.alignment == SettingsValues.KeyboardAlignment.LEFT) {
            layoutParams.gravity = Gravity.LEFT;
        } else if (this.alignment == SettingsValues.KeyboardAlignment.RIGHT) {
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        layoutParams.width = this.width;
        setLayoutParams(layoutParams);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A null canvas still runs the layout pass: offsets, widths, contentWidth and the
        // touch-to-selection mapping are updated, and all painting is skipped.
        if (canvas != null) {
            super.onDraw(canvas);
        }
        this.contentWidth = 0;
        if (this.suggestions == null) {
            return;
        }
        // Iterates over a copy, so the loop works on the list as it was when drawing started.
        ArrayList arrayList = new ArrayList(this.suggestions);
        // Background padding is read once on the first draw and then reused for the top edge of
        // the highlight and the separators.
        if (this.padding == null) {
            this.padding = new Rect(0, 0, 0, 0);
            if (getBackground() != null) {
                getBackground().getPadding(this.padding);
            }
        }
        int count = arrayList.size();
        int height = getHeight();
        Rect rect = this.padding;
        Paint paint = this.paint;
        int touchX = this.touchX;
        int scrollX = getScrollX();
        boolean scrolledByUser = this.scrolledByUser;
        // Centres the text vertically. For example, height 100, text size 40 and ascent -37 give
        // 30 + 37 = 67.
        int baselineY = (int) ((((height - this.paint.getTextSize()) / 2.0f) + 0.0f) - this.paint.ascent());
        int itemX = 0;
        for (int index = 0; index < count && index < 32; index++) {
            String candidate = (String) arrayList.get(index);
            float textWidth = paint.measureText(candidate);
            int length = candidate.length();
            // Short candidates get extra room so they remain easy to tap
            int extraWidth = 20;
            if (length <= 1) {
                extraWidth = 100;
            } else if (candidate.length() == 2) {
                extraWidth = 50;
            }
            int itemWidth = ((int) textWidth) + extraWidth;
            this.itemOffsets[index] = itemX;
            this.itemWidths[index] = itemWidth;
            paint.setColor(this.defaultTextColor);
            // Highlights the item under the finger (in content coordinates) unless the user has
            // dragged, and also the already selected item.
            if ((touchX + scrollX > itemX && touchX + scrollX < itemX + itemWidth && !scrolledByUser) || this.selectedIndex == index) {
                if (canvas != null) {
                    canvas.translate(itemX, 0.0f);
                    this.selector.setBounds(0, rect.top, itemWidth, height);
                    this.selector.draw(canvas);
                    canvas.translate(-itemX, 0.0f);
                }
                // A touch of -1 after a pick, or exactly 0, highlights without changing the
                // selection.
                if (touchX > 0) {
                    this.selectedIndex = index;
                }
            }
            if (canvas != null) {
                // The selected item is bold in selectedTextColor; an unselected first item keeps
                // defaultTextColor, and the others use textColor.
                if (index == this.selectedIndex) {
                    this.paint.setFakeBoldText(true);
                    paint.setColor(this.selectedTextColor);
                } else if (index != 0) {
                    paint.setColor(this.textColor);
                }
                // Text starts half of the extra width in, which centres it in its padding: 100/2 =
                // 50, 50/2 = 25, 20/2 = 10.
                if (candidate.length() <= 1) {
                    canvas.drawText(candidate, itemX + 50, baselineY, paint);
                } else if (candidate.length() == 2) {
                    canvas.drawText(candidate, itemX + 25, baselineY, paint);
                } else {
                    canvas.drawText(candidate, itemX + 10, baselineY, paint);
                }
                paint.setColor(this.textColor);
                // Each item ends with a vertical separator at its right edge, drawn in textColor.
                float lineX = itemX + itemWidth + 0.5f;
                canvas.drawLine(lineX, rect.top, lineX, height + 1, paint);
                // Bold is reset so it does not carry over to the next item.
                this.paint.setFakeBoldText(false);
            }
            itemX += itemWidth;
        }
        this.contentWidth = itemX;
        // Animate the scroll position towards the target in steps of 20px
        if (this.targetScrollX != getScrollX()) {
            int newScrollX = getScrollX();
            if (this.targetScrollX > newScrollX) {
                newScrollX += 20;
                if (newScrollX >= this.targetScrollX) {
                    newScrollX = this.targetScrollX;
                    requestLayout();
                }
            } else {
                newScrollX -= 20;
                if (newScrollX <= this.targetScrollX) {
                    newScrollX = this.targetScrollX;
                    requestLayout();
                }
            }
            scrollTo(newScrollX, getScrollY());
            invalidate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50px wide, which resolveSize gives up whenever the parent imposes a size.
        int measuredWidth = View.resolveSize(50, widthMeasureSpec);
        this.selector.getPadding(this.bounds);
        int textHeight = (int) this.paint.getTextSize() + this.verticalPadding;
        Rect rect = this.bounds;
        // Height is text size plus vertical padding, the selector's top and bottom padding, and
        // 25px more.
        setMeasuredDimension(measuredWidth, View.resolveSize(textHeight + rect.top + rect.bottom + 25, heightMeasureSpec));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Events end here only when the detector returns true, which its onScroll does; other
        // events go on to the switch.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Every event that reaches here updates touchX, which the next onDraw uses.
        this.touchX = x;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.scrolledByUser = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!this.scrolledByUser) {
                    // selectedIndex may come from the onDraw touch mapping or from moveSelection.
                    if (this.selectedIndex >= 0) {
                        this.service.pickSuggestion(this.selectedIndex);
                    }
                    // Clearing both leaves nothing highlighted and nothing to pick until the next
                    // touch or move.
                    this.selectedIndex = -1;
                    this.touchX = -1;
                    invalidate();
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging above the strip picks the current candidate
                if (y <= 0 && this.selectedIndex >= 0) {
                    this.service.pickSuggestion(this.selectedIndex);
                    // Setting -1 makes a drag pick only once, even though ACTION_MOVE keeps
                    // arriving.
                    this.selectedIndex = -1;
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public final int computeHorizontalScrollRange() {
        // Scroll range used by the framework, for example for the horizontal fading edge, is the
        // laid-out content width.
        return this.contentWidth;
    }

    public void setAlignment(SettingsValues.KeyboardAlignment alignment) {
        this.alignment = alignment;
    }

    public void setService(TraditionalT9IME service) {
        this.service = service;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
