package jp.syvozo.yuzubrowser.search.presentation.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

import p2.Casts;

/**
 * Base class that injects SettingsFragment. Subclasses must be SettingsFragment, because inject
 * casts this to that type.
 */
public abstract class Hilt_SettingsFragment extends Fragment implements p2.ComponentHolder {
  /**
   * Null until the first attach. After that it is built once and reused for the life of the
   * fragment.
   */
  private ContextWrapper contextWrapper;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SettingsFragment() {
  }

  /**
   * Wraps only once. Later calls keep the first wrapper even if the base context has changed.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.p0(), this);
    }
  }

  @Override
  public LayoutInflater B1(Bundle savedInstanceState) {
    return LayoutInflater.from(f_2.c(super.B1(savedInstanceState), this));
  }

  @Override
  public final Object component() {
    return componentManager().S();
  }

  // Lazily creates the component manager with double-checked locking.
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Both attach callbacks call this. The flag makes every call after the first a no-op.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) component()).inject((SettingsFragment) Casts.cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return n2.ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void o1(Activity activity) {
    super.o1(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeated attach is accepted only if the existing wrapper leads back to the same activity.
    // Otherwise checkState rejects it with this message.
    p2.StateChecks.checkState(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    // Order is wrapper first, then injection. Both steps are idempotent, so repeating them is
    // harmless.
    initializeContextWrapper();
    inject();
  }

  // Returns null until the fragment has a base context.
  @Override
  public Context p0() {
    // Once a wrapper exists, it is returned even when the base context is null.
    if (super.p0() == null && contextWrapper == null) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void p1(Context context) {
    super.p1(context);
    initializeContextWrapper();
    // Same steps as o1. Whichever attach callback runs first performs the injection.
    inject();
  }
}
