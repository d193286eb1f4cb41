/*
 * Base for SearchActivity that injects its fields through Hilt. The constructor registers a
 * context-available listener, and when it fires, injectIfNecessary takes the component from a
 * lazily built ActivityComponentManager. It casts that component to SearchActivityInjector and
 * injects this instance as a SearchActivity. The injected flag limits this to one injection per
 * instance. The default ViewModel factory is handed to Hilt's activity factory, which wraps it.
 */
package jp.syvozo.yuzubrowser.search.presentation.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ui.BaseActivity;

public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so that a thread seeing it non-null in the unlocked check also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_SearchActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity is given its
    // context.
    setupInjection();
  }

  // Injection runs once a context becomes available.
  private void setupInjection() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNecessary();
          }
        });
  }
  protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
    }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before inject runs, so any later call returns at once.
      injected = true;
      ((SearchActivityInjector) generatedComponent()).inject((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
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
