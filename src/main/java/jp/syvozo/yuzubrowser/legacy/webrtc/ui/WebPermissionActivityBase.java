package jp.syvozo.yuzubrowser.legacy.webrtc.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.BaseActivity;

/**
 * Base for WebPermissionActivity that injects its fields through the component returned by S().
 */
public abstract class WebPermissionActivityBase extends BaseActivity implements p2.b_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    WebPermissionActivityBase() {
        registerInjector();
    }

    /** Injects this activity once its context becomes available. */
    private void registerInjector() {
        this.W1(new a.b_2() {
            @Override
            public void a(Context context) {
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
                    ((WebPermissionActivityInjector) (S()));
            injector.inject(
                    (WebPermissionActivity)
                            p2.d_2.a(this));
        }
    }

    @Override
    public final Object S() {
        return componentManager().S();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return n2.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
