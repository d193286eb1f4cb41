package jp.syvozo.yuzubrowser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button that opens a panel's choices.
 */
public class SpinnerButton extends Button {

    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
