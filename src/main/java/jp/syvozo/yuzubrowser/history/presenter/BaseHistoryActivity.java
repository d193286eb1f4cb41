/*
 * Base activity that ties Hilt member injection to the activity lifecycle and serves the Hilt
 * activity component. The constructor registers a context-available listener. That listener calls
 * injectIfNeeded once a context exists, which resolves the component lazily through
 * getComponentManager and injects the instance as a BrowserHistoryActivity.
 */
package jp.syvozo.yuzubrowser.history.presenter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ui.BaseActivity;

public abstract class BaseHistoryActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Volatile so the double-checked creation in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Guards injectIfNeeded so injection runs at most once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    BaseHistoryActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast to BrowserHistoryActivity makes any other subclass fail with a ClassCastException,
     * and the component must implement HistoryActivityInjector.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((HistoryActivityInjector) generatedComponent()).inject((BrowserHistoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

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
}
