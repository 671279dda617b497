/*
 * Sets a typeface read from the app's assets, fonts/muli.ttf, on each instance as it is built from
 * a layout.
 */
package com.dordafen.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/muli.ttf"));
    }
}
