/*
 * Static setters that write straight into a UserAgentListFragment's userAgentSetting and context
 * fields, replacing whatever each field held.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.content.Context;

public final class DialogFragmentFieldInjector {
  public static void setDependency(UserAgentListFragment dialogFragment,
      f2.UserAgentSetting userAgentSetting) {
    dialogFragment.userAgentSetting = userAgentSetting;
  }

  public static void setContext(UserAgentListFragment dialogFragment, Context context) {
    dialogFragment.context = context;
  }
}
