package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Carbon library's LinearLayout, which no package registry here serves: the framework
 * widget, inflated from layouts.
 */
public class LinearLayout extends android.widget.LinearLayout {

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
