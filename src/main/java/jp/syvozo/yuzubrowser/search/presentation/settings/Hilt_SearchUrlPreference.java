/*
 * Base for SearchUrlPreference.SearchUrlFragment that injects its fields through Hilt when the
 * fragment attaches. Both onAttach overloads build a context wrapper around the base context and
 * call inject. inject casts the component of the lazily created FragmentComponentManager to
 * SearchUrlPreferenceInjector, and the injected flag limits this to one injection per instance.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflation through
 * this fragment go through its component. The default ViewModel factory is wrapped by Hilt's
 * fragment factory.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.syvozo.yuzubrowser.ui.preference.BasePreferenceFragment;


public abstract class Hilt_SearchUrlPreference extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once and then reused, even across a later attach; onAttach(Activity) checks that it
   * still resolves to the activity being attached.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is required here because the overridden getContext calls this method,
      // so calling it would recurse without end.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchUrlPreferenceInjector) generatedComponent()).inject((SearchUrlPreference.SearchUrlFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a fresh wrapper on each call, around the superclass inflater, so views inflated here
    // resolve through this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach the wrapper is null and the check passes; a re-attach to a different
    // activity fails it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  // Returns null until the fragment has a base context.
  @Override
  public Context getContext() {
    // Null while not attached; the wrapper is returned only while attached.
    if (super.getContext() == null) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // In androidx, super.onAttach(Context) calls onAttach(Activity) when the host has an activity,
    // so the override above usually does the work first.
    super.onAttach(context);
    initializeContextWrapper();
    // Same steps as onAttach(Activity). Whichever attach callback runs first performs the injection.
    inject();
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
}
