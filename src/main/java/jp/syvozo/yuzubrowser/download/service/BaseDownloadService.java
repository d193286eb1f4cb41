/*
 * Hilt base for DownloadService. onCreate injects the service's fields through its component
 * before the platform onCreate runs. The component manager is created lazily and once, using
 * double-checked locking on a private lock.
 */
package jp.syvozo.yuzubrowser.download.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDownloadService extends Service implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject is called, so a repeated or re-entrant injectIfNecessary call returns at
   * once.
   */
  private boolean injected = false;

  BaseDownloadService() {
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. This method will be called once in
   * {@link #getComponentManager()}.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Injects the service if it isn't already injected.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((DownloadServiceInjector) generatedComponent()).inject(((DownloadService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are already set for any subclass
    // code that follows this call.
    injectIfNecessary();
    super.onCreate();
  }
}
