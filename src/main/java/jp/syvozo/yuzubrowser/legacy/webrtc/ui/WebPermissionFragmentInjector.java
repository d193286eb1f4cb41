package jp.syvozo.yuzubrowser.legacy.webrtc.ui;

public interface WebPermissionFragmentInjector {
  /**
   * Cast target for the object generatedComponent() returns in WebPermissionFragmentBase.inject().
   */
  void inject(WebPermissionFragment fragment);
}
