/*
 * Injects BookmarkFragment through Hilt. Both onAttach overloads do three things in order: create
 * a context wrapper from the host context, then call inject(). The Activity overload first asserts
 * that a re-attach uses the same activity as before. inject() casts the lazily built component to
 * BookmarkFragmentInjector and hands it this fragment. getContext and onGetLayoutInflater return
 * wrapped contexts, so inflated views see this fragment.
 */
package jp.syvozo.yuzubrowser.bookmark.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BookmarkFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created once from the first non-null base context; the onAttach check depends on it never
   * being rebuilt.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the first, unlocked read in getComponentManager cannot observe a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both attach overloads call inject(), so this flag limits injection to once per instance.
   */
  private boolean injected = false;

  BookmarkFragmentBase() {
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext() because this class's getContext calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped so views inflated by this fragment carry the fragment in
    // their context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Rechecks null under the lock so two threads cannot both create a manager.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      BookmarkFragmentInjector bookmarkFragmentInjector = (BookmarkFragmentInjector) generatedComponent();
      // The cast assumes the runtime object is a BookmarkFragment.
      bookmarkFragmentInjector.inject((BookmarkFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view model creation, with the framework default as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper parentContextWrapper = contextWrapper;
    // A null wrapper means this is the first attach; otherwise the new activity must equal the one
    // the wrapper was built from.
    Preconditions.checkState(
        parentContextWrapper == null
            || FragmentComponentManager.findActivity(parentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      // Returns null while detached, so no wrapper is built around a null context.
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // The Activity overload can run inside super.onAttach(context), so the injected flag makes
    // this inject() call a no-op.
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }
}
