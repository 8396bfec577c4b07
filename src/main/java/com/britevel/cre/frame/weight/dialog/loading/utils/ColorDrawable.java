package com.britevel.cre.frame.weight.dialog.loading.utils;

/**
 * A drawable filled with one ARGB color.
 */
public class ColorDrawable extends android.graphics.drawable.ColorDrawable {

    public ColorDrawable(int color) {
        super(color);
    }
}
