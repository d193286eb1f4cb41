/*
 * Gives BookmarkOverflowMenuActivity its Hilt injection. The constructor registers a
 * context-available listener, and that listener calls inject() once the framework supplies a
 * context. That is before subclass code in onCreate can read injected fields. inject() gets the
 * component from a lazily built ActivityComponentManager, casts it to BookmarkOverflowMenuInjector
 * and passes it this activity.
 */
package jp.syvozo.yuzubrowser.bookmark.overflow.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BookmarkOverflowMenuActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in getComponentManager never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps inject() to one run even if the listener fires more than once.
   */
  private boolean injected = false;

  BookmarkOverflowMenuActivityBase() {
    setupInjection();
  }

  // Injects dependencies as soon as a context is available.
  private void setupInjection() {
    // Registered from the constructor so it is already in place when the framework dispatches
    // context availability during onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The second null check under the lock means concurrent first calls create only one manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      BookmarkOverflowMenuInjector bookmarkOverflowMenuInjector = (BookmarkOverflowMenuInjector) generatedComponent();
      // The cast assumes the runtime object is a BookmarkOverflowMenuActivity.
      bookmarkOverflowMenuInjector.inject((BookmarkOverflowMenuActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models are created through Hilt's factory, which falls back to the inherited default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
