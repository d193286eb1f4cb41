package jp.syvozo.yuzubrowser.legacy.useragent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * This class should be the direct superclass of the "real" Dagger UserAgentSettingFragment. This
 * class does the following:
 *
 * <ul>
 * <li>Performs Dagger's field injection to its subclass.</li>
 * <li>Wraps the incoming {@link  Context} from {@link UserAgentSettingFragment} onward.</li>
 * </ul>
 */
public abstract class BaseHiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first need and then reused, so getContext() returns the same wrapper whenever the
     * fragment is attached.
     */
    private ContextWrapper hiltContext;
    /**
     * volatile so the unlocked first check in componentManager() never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseHiltDialogFragment() {
        super();
    }

    /**
     * Wraps super.getContext() only once; later calls keep the first wrapper.
     */
    private void ensureContextWrapper() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Views inflated by this fragment receive a wrapped context instead of the plain one from
        // the superclass.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Returns the generated component used by Dagger to inject dependencies for the
     * concrete class (custom base class or the UserAgentSettingFragment which subclasses this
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
        // hiltContext is null on the first attach, so the condition holds then; after that it
        // holds only for the activity the wrapper was built from.
        Preconditions.checkState(
                hiltContext == null
                        || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both onAttach overloads may run for one attach; the injected flag keeps injection to a
        // single pass.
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
        // The cast throws ClassCastException unless the component from generatedComponent() implements
        // UserAgentSettingFragmentInjector.
        if (!injected) {
            injected = true;
            ((UserAgentSettingFragmentInjector) generatedComponent()).injectSettingFragment((UserAgentSettingFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
