package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for the Carbon library's RelativeLayout, which no package registry here serves: the
 * framework layout, whose size can also be set in pixels.
 */
public class RelativeLayout extends android.widget.RelativeLayout {

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        setLayoutParams(params);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}
