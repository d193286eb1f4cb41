/*
 * Hilt base for the encode setting activity. Its constructor hooks a context-available listener
 * that injects into WebTextEncodeSettingActivity as soon as a context exists. generatedComponent
 * goes through a single component manager built on first use, and the default view-model factory
 * is handed to Hilt for wrapping.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WebTextEncodeSettingBaseActivity extends BaseActivity
		implements GeneratedComponentManager<Object> {
	private final Object componentLock = new Object();

	private volatile ActivityComponentManager componentManager;

	private boolean injected = false;

	WebTextEncodeSettingBaseActivity() {
		// Called from the constructor, so the hook exists before the activity can receive a
		// context.
		registerInjector();
	}

	private void registerInjector() {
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
		// The flag keeps repeated listener callbacks from injecting this instance again.
		if (!injected) {
			injected = true;
			((WebTextEncodeSettingInjector) generatedComponent())
					.inject((WebTextEncodeSettingActivity) UnsafeCasts.unsafeCast(this));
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

	public final ActivityComponentManager componentManager() {
		// Unlocked fast path first, then a locked recheck, so concurrent first calls still share
		// one manager.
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
