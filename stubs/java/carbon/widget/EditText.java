package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Carbon library's EditText, which no package registry here serves: the framework
 * widget, inflated from layouts.
 */
public class EditText extends android.widget.EditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
