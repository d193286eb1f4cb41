/*
 * Connects Hilt dependency injection to the main settings activity. The constructor registers a
 * context-available callback, and that callback calls inject(). inject() casts the lazily created
 * component to MainSettingsActivityInjector and passes in this activity. The same component
 * manager serves generatedComponent() and the view model factory. The injected flag limits
 * injection to one run per instance.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ui.BaseActivity;

// 생성된 스텁
public abstract class SettingsActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	SettingsActivityBase() {
		registerInjection();
	}

	private void registerInjection() {
		// Injection waits for this callback because the component needs the activity's context,
		// which is not ready during construction.
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	protected void inject() {
		if (!injected) {
			// The flag is set before injecting, so repeated calls do nothing. unsafeCast performs
			// no check, so this instance must really be a MainSettingsActivity.
			injected = true;
			((MainSettingsActivityInjector) generatedComponent()).inject((MainSettingsActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	public final ActivityComponentManager getComponentManager() {
		// The volatile fast path skips the lock once the manager exists, and the re-check inside
		// the lock keeps racing callers from each building one.
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}

		return this.componentManager;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// View model lookups are routed through Hilt's activity factory, with super's factory
		// passed as the fallback.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
