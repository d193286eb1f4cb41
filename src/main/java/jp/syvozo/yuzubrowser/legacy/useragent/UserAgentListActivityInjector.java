package jp.syvozo.yuzubrowser.legacy.useragent;

/**
 * The component from generatedComponent() must implement this for the activity's cast.
 */
public interface UserAgentListActivityInjector {
  void injectUserAgentListActivity(UserAgentListActivity userAgentListActivity);
}
