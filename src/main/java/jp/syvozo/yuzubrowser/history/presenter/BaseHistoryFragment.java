/*
 * Fragment base that runs Hilt injection on attach and hands out a context wrapper tied to the
 * fragment's component. Both onAttach overloads build the wrapper and call injectIfNeeded.
 * getContext and onGetLayoutInflater expose wrapped contexts, so lookups and inflated views see
 * the fragment component. The component manager is created lazily under a lock.
 */
package jp.syvozo.yuzubrowser.history.presenter;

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

public abstract class BaseHistoryFragment extends Fragment implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Built once from the host context on the first attach or getContext call, then reused.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Set before injecting so that repeated attach callbacks inject only once.
     */
    private boolean injected = false;

    BaseHistoryFragment() {
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context makes views inflated for this fragment resolve through
        // the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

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

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((HistoryFragmentInjector) generatedComponent()).inject((HistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to a different activity fails this check, because the
        // cached wrapper would still point at the old activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so no wrapper is built around it.
        if (super.getContext() == null) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) can also invoke onAttach(Activity), and the injected flag keeps
        // that second pass from injecting again.
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }
}
