package jp.syvozo.yuzubrowser.legacy.useragent;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.BaseActivity;

/**
 * This class should be the direct superclass of the "real" Dagger UserAgentSettingActivity. This
 * class does the following:
 *
 * <ul>
 * <li>Performs Dagger's field injection to its subclass.</li>
 * </ul>
 */
public abstract class BaseUserAgentSettingActivity extends BaseActivity implements
        p2.b_2 {
    /**
     * volatile because componentManager() reads it outside the lock on its fast path.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseUserAgentSettingActivity() {
        super();
        // Wired in the constructor so no instance misses the callback; the injected flag keeps it
        // to one injection.
        registerInjectListener();
    }

    private void registerInjectListener() {
        W1(new a.b_2() {
            @Override
            public void a(@NonNull Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Later callbacks skip injection. The component must implement
        // UserAgentSettingActivityInjector, or the cast throws.
        if (!injected) {
            injected = true;
            ((UserAgentSettingActivityInjector) S()).injectSettingActivity(
                    (UserAgentSettingActivity) p2.d_2.a(this));
        }
    }

    /**
     * Returns the generated component used by Dagger to inject dependencies for the
     * concrete class (custom base class or the UserAgentSettingActivity which subclasses this
     * class).
     */
    @Override
    public final Object S() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return n2.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Checked again inside the lock so two threads racing here still create only one manager.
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
