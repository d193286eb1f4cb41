package jp.syvozo.yuzubrowser.legacy.webrtc.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import ui.BaseActivity;

/**
 * Base for WebPermissionActivity that injects its fields through the component returned by generatedComponent().
 */
public abstract class WebPermissionActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    WebPermissionActivityBase() {
        registerInjector();
    }

    /** Injects this activity once its context becomes available. */
    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /** Returns a new component manager for this activity. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag turns repeat calls into no-ops. It is set before injecting, so a failed
        // injection is not retried.
        if (!injected) {
            injected = true;
            // The generated component implements the injector for this activity.
            WebPermissionActivityInjector injector =
                    ((WebPermissionActivityInjector) (generatedComponent()));
            injector.inject(
                    (WebPermissionActivity)
                            UnsafeCasts.unsafeCast(this));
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

    /** Returns the component manager, creating it lazily on first use. */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a private lock. Volatile makes a non-null unlocked read return
        // a fully built manager.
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
