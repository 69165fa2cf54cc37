package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Carbon library's ImageView, which no package registry here serves: the framework
 * widget, inflated from layouts.
 */
public class ImageView extends android.widget.ImageView {

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
