/*
 * One static setter that assigns the given setting object to a UserAgentSettingFragment's
 * userAgentSetting field.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

public final class FragmentDependencyInjector {
  public static void injectDependency(UserAgentSettingFragment fragment,
      f2.UserAgentSetting userAgentSetting) {
    fragment.userAgentSetting = userAgentSetting;
  }
}
