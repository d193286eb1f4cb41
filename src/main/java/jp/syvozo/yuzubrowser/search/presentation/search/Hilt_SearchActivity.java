package jp.syvozo.yuzubrowser.search.presentation.search;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import ui.BaseActivity;

/**
 * Base class that injects SearchActivity. Subclasses must be SearchActivity, because injection
 * casts this to that type.
 */
public abstract class Hilt_SearchActivity extends BaseActivity implements p2.ComponentHolder {
  private volatile a_2 componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards against a second injection. It is only read and written in injectIfNecessary.
   */
  private boolean injected = false;

  Hilt_SearchActivity() {
    super();
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
    setupInjection();
  }

  // Injection runs once a context becomes available.
  private void setupInjection() {
    addContextAvailableListener(
        new a.ContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNecessary();
          }
        });
  }
  protected a_2 createComponentManager() {
      return new a_2(this);
    }

  /**
   * The flag is set before inject runs, so a repeated or reentrant call does nothing.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) component()).inject((SearchActivity) p2.Casts.cast(this));
    }
  }

  @Override
  public final Object component() {
    return componentManager().S();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return n2.ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final a_2 componentManager() {
    // The volatile field and the second null check under the lock ensure createComponentManager
    // runs at most once across threads.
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
