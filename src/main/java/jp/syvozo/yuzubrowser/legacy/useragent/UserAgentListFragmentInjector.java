package jp.syvozo.yuzubrowser.legacy.useragent;

/**
 * The component from generatedComponent() must implement this for the fragment's cast.
 */
public interface UserAgentListFragmentInjector {
  void injectListFragment(UserAgentListFragment userAgentListFragment);
}
