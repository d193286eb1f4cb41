/*
 * Re-exports the CircularProgressBar styleable from R. It gives the attribute array to pass to
 * obtainStyledAttributes and each attribute's index into the TypedArray that call returns.
 */
package resources;

import jp.syvozo.yuzubrowser.download.R;

public final class StyleableResources {

  public static final int[] CircularProgressBar = R.styleable.CircularProgressBar;
  /**
   * Indexes such as this one are positions in the array above, valid only for a TypedArray
   * obtained with it.
   */
  public static final int CircularProgressBar_size = R.styleable.CircularProgressBar_size;
  public static final int CircularProgressBar_strokeWidth = R.styleable.CircularProgressBar_strokeWidth;
  public static final int CircularProgressBar_backgroundColor = R.styleable.CircularProgressBar_backgroundColor;
  public static final int CircularProgressBar_progressColor = R.styleable.CircularProgressBar_progressColor;
  public static final int CircularProgressBar_maxProgress = R.styleable.CircularProgressBar_maxProgress;
  public static final int CircularProgressBar_progress = R.styleable.CircularProgressBar_progress;
}
