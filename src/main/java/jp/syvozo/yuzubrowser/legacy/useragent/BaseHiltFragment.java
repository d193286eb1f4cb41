package jp.syvozo.yuzubrowser.legacy.useragent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * This class should be the direct superclass of the "real" Dagger UserAgentListFragment. This
 * class does the following:
 *
 * <ul>
 * <li>Performs Dagger's field injection to its subclass.</li>
 * <li>Wraps the incoming {@link  Context} from {@link UserAgentListFragment} onward.</li>
 * </ul>
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Reused after the first attach; only a null value lets ensureContextWrapper() build a new
     * one.
     */
    private ContextWrapper hiltContext;
    /**
     * volatile so the double-checked read in componentManager() is sound across threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseHiltFragment() {
        super();
    }

    private void ensureContextWrapper() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Inflated views get the wrapped context, not the bare one the superclass returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Returns the generated component used by Dagger to inject dependencies for the
     * concrete class (custom base class or the UserAgentListFragment which subclasses this
     * class).
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach because hiltContext is still null; later attaches must be to
        // the same activity.
        Preconditions.checkState(
                hiltContext == null
                        || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both onAttach overloads can run for one attach; inject() guards against a second pass.
        ensureContextWrapper();
        inject();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    @Nullable
    @Override
    public Context getContext() {
        // Null while not attached; the wrapper is returned only while attached.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return hiltContext;
    }

    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Runs once per instance; the component from generatedComponent() must implement
        // UserAgentListFragmentInjector or the cast throws.
        if (!injected) {
            injected = true;
            ((UserAgentListFragmentInjector) generatedComponent()).injectListFragment((UserAgentListFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
