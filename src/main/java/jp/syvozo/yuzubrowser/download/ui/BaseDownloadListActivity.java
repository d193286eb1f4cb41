/*
 * Hilt base for DownloadListActivity. The constructor registers a context-available listener that
 * injects the activity once, through the component of a lazily created ActivityComponentManager.
 * It also wraps the default ViewModel factory with Hilt's activity factory, so ViewModels obtained
 * from this activity can receive injected dependencies.
 */
package jp.syvozo.yuzubrowser.download.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDownloadListActivity extends BaseActivity implements GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject is called, so a second context-available event or a re-entrant
   * injectActivity call does nothing.
   */
  private boolean injected = false;

  BaseDownloadListActivity() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    // Injects the activity as soon as a context is available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Creates a new component manager. This method will be called once in
   * {@link #getComponentManager()}.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Injects the activity if it isn't already injected.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((DownloadListActivityInjector) generatedComponent()).inject(((DownloadListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is returned. The superclass's default factory is passed in as the
    // delegate for ViewModels Hilt does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The lock is taken only while the manager is still null. The inner check keeps creation to a
    // single instance when two threads race here.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
