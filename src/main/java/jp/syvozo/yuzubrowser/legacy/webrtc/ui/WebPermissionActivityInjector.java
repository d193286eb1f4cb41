package jp.syvozo.yuzubrowser.legacy.webrtc.ui;

public interface WebPermissionActivityInjector {
  /**
   * Cast target for the object generatedComponent() returns in WebPermissionActivityBase.inject().
   */
  void inject(WebPermissionActivity activity);
}
