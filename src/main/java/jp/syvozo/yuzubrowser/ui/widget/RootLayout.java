package jp.syvozo.yuzubrowser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of a settings form.
 */
public class RootLayout extends LinearLayout {

    public RootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
