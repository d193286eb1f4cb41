package jp.syvozo.yuzubrowser.legacy.webrtc.ui;

import app.permissions.PermissionDao;

/** Sets the permission DAO on a {@link WebPermissionFragment}. */
public final class WebPermissionDaoInjector {
  /**
   * Writes the field directly, so permissionDao cannot be private in WebPermissionFragment.
   */
  public static void injectDao(WebPermissionFragment instance, PermissionDao dao) {
    instance.permissionDao = dao;
  }
}
