package jp.syvozo.yuzubrowser.legacy.useragent;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.BaseActivity;

/**
 * This class should be the direct superclass of the "real" Dagger UserAgentListActivity. This
 * class does the following:
 *
 * <ul>
 * <li>Performs Dagger's field injection to its subclass.</li>
 * </ul>
 */
public abstract class BaseUserAgentListActivity extends BaseActivity implements
        p2.b_2 {
    /**
     * volatile so a manager built by one thread is seen fully built by others in the unlocked
     * first check below.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseUserAgentListActivity() {
        super();
        // Registered from the constructor so every instance gets the callback; inject() still runs
        // at most once.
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
        // The flag turns repeated callbacks into no-ops. The component from S() must implement
        // UserAgentListActivityInjector or the cast throws.
        if (!injected) {
            injected = true;
            ((UserAgentListActivityInjector) S()).injectUserAgentListActivity((UserAgentListActivity) p2.d_2.a(this));
        }
    }

    /**
     * Returns the generated component used by Dagger to inject dependencies for the
     * concrete class (custom base class or the UserAgentListActivity which subclasses this
     * class).
     */
    @Override
    public final Object S() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return n2.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the manager is created at most once, and the lock is taken only
        // while it is still null.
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
