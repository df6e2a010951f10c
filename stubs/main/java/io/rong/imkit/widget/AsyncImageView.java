/*
 * Stand-in for the RongCloud IM SDK's image view (io.rong.imkit.widget.AsyncImageView), which no
 * registry here serves: the app loads pictures into it with Glide, so a plain ImageView does.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
