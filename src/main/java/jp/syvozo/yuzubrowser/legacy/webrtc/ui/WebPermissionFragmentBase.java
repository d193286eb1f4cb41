/*
 * Base class that lets a fragment get its fields injected through a component found from its own
 * context. On attach, initContext wraps the host context once, and inject then casts the object
 * from generatedComponent to WebPermissionFragmentInjector and passes in the fragment.
 * componentManager creates its FragmentComponentManager lazily under a lock. The injected flag
 * keeps injection to a single run per instance, because both onAttach overloads call inject.
 */
package jp.syvozo.yuzubrowser.legacy.webrtc.ui;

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

/**
 * Base for WebPermissionFragment that injects its fields through the component returned by generatedComponent().
 */
public abstract class WebPermissionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first need and kept afterwards; the check in onAttach(Activity) rejects a later
     * attach to a different activity.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    WebPermissionFragmentBase() {}

    /** Wraps the fragment's context once, so that the component can be found from it. */
    private void initContext() {
        // The wrapper is created only once, so a second attach keeps the first wrapped context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that views inflated for this fragment resolve the fragment's
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager, creating it lazily on first use. */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops two threads from each creating a
                    // manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Returns a new component manager for this fragment. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so any later call to inject on this instance does
            // nothing.
            injected = true;
            // The generated component implements the injector for this fragment.
            WebPermissionFragmentInjector injector =
                    ((WebPermissionFragmentInjector) (generatedComponent()));
            injector.inject(
                    (WebPermissionFragment)
                            UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach because the wrapper is still null; a later attach must be to
        // the same activity, otherwise an IllegalStateException carries this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while not attached; the wrapper is returned only while attached.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is built lazily here too, in case getContext runs before onAttach has
        // wrapped it.
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) also calls onAttach(Activity) when there is a host
        // activity, so inject may already have run; the injected flag absorbs the repeat.
        super.onAttach(context);
        initContext();
        inject();
    }
}
