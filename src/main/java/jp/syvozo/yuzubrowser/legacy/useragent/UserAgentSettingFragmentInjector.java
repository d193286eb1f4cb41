package jp.syvozo.yuzubrowser.legacy.useragent;

/**
 * The component from generatedComponent() must implement this for the fragment's cast.
 */
public interface UserAgentSettingFragmentInjector {
  void injectSettingFragment(UserAgentSettingFragment userAgentSettingFragment);
}
