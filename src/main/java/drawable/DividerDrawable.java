package drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/**
 * One-dp divider between tabs. setBaseColor draws the given colour at a quarter alpha.
 */
public class DividerDrawable extends ColorDrawable {
    private final int width;

    public DividerDrawable(Context context) {
        width = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    public void setBaseColor(int color) {
        setColor((color & 0x00ffffff) | 0x40000000);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }
}
