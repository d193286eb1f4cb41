/*
 * Exposes two colour ids of the download module and resolves theme attributes to colour values.
 */
package resources;

import android.content.Context;
import android.util.TypedValue;

import jp.syvozo.yuzubrowser.download.R;

public final class AttrResources {

  public static final int circularProgressBackground = R.color.circularProgressBackground;

  public static final int circularProgressForeground = R.color.circularProgressForeground;

  /** The colour the theme gives the attribute; 0 when it gives none. */
  public static int resolveColor(Context context, int attr) {
    TypedValue value = new TypedValue();
    // Passing true follows references, so an attribute pointing at a plain colour resource leaves
    // the final colour in data.
    context.getTheme().resolveAttribute(attr, value, true);
    return value.data;
  }
}
