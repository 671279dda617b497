/*
 * Stand-in for the YouTube player API's thumbnail view (not served by any registry here): a plain
 * ImageView that the film detail layout can hold.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
