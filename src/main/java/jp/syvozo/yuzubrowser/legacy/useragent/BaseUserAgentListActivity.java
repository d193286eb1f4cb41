package jp.syvozo.yuzubrowser.legacy.useragent;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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
        GeneratedComponentManager<Object> {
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
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag turns repeated callbacks into no-ops. The component from generatedComponent() must implement
        // UserAgentListActivityInjector or the cast throws.
        if (!injected) {
            injected = true;
            ((UserAgentListActivityInjector) generatedComponent()).injectUserAgentListActivity((UserAgentListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the generated component used by Dagger to inject dependencies for the
     * concrete class (custom base class or the UserAgentListActivity which subclasses this
     * class).
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
