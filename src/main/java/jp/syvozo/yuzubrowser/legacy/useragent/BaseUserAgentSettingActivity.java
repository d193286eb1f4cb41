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
 * This class should be the direct superclass of the "real" Dagger UserAgentSettingActivity. This
 * class does the following:
 *
 * <ul>
 * <li>Performs Dagger's field injection to its subclass.</li>
 * </ul>
 */
public abstract class BaseUserAgentSettingActivity extends BaseActivity implements
        GeneratedComponentManager<Object> {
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
        // Later callbacks skip injection. The component must implement
        // UserAgentSettingActivityInjector, or the cast throws.
        if (!injected) {
            injected = true;
            ((UserAgentSettingActivityInjector) generatedComponent()).injectSettingActivity(
                    (UserAgentSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the generated component used by Dagger to inject dependencies for the
     * concrete class (custom base class or the UserAgentSettingActivity which subclasses this
     * class).
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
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
