package jp.syvozo.yuzubrowser.browser;

/**
 * Layout resource ids that DataBinderMapperImpl uses for both its lookup key and its getLayoutId
 * result.
 */
public final class BrowserResourceIds {
  public static final int LAYOUT_BROWSER_ACTIVITY = 2131492926;

  public static final int LAYOUT_7F0C005C = 2131492956;

  public static final int LAYOUT_7F0C00EB = 2131493099;
}
