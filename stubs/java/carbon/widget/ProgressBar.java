package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Carbon library's ProgressBar, which no package registry here serves: the framework
 * widget, inflated from layouts.
 */
public class ProgressBar extends android.widget.ProgressBar {

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
