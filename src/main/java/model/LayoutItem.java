package model;

/**
 * One keyboard theme in the theme list, shown by its preview drawable.
 */
public final class LayoutItem {
    public final int imageResId;

    public LayoutItem(int imageResId) {
        this.imageResId = imageResId;
    }
}
