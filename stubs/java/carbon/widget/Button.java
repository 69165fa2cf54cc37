package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Carbon library's Button, which no package registry here serves: the framework
 * widget, inflated from layouts.
 */
public class Button extends android.widget.Button {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
