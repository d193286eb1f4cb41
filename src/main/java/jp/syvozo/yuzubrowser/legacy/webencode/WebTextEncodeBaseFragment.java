/*
 * Hilt plumbing for a fragment, which is injected once through the options injector as a
 * WebTextEncodeOptionsFragment. The first attach wraps the host context, and one component manager
 * is built lazily and then shared. getContext and onGetLayoutInflater return wrapped contexts, so
 * anything built from them resolves through this fragment's component. The default view-model
 * factory is also routed through Hilt.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WebTextEncodeBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
	private ContextWrapper contextWrapper;
	private final Object componentLock = new Object();

	private volatile FragmentComponentManager componentManager;

	private boolean injected = false;

	WebTextEncodeBaseFragment() {
	}

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			// Built once from the attached base context and then reused. onAttach(Activity) checks
			// this cached wrapper against the activity of each new attach.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wraps the inflater rather than reusing contextWrapper, so each call yields a newly
		// wrapped inflater.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public final FragmentComponentManager componentManager() {
		// Double-checked locking. The volatile field lets the unlocked read see a fully built
		// manager, and the lock keeps two threads from each creating one.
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

	protected void inject() {
		// Both onAttach overloads call this method, and the flag lets only the first call reach
		// the injector.
		if (!injected) {
			injected = true;
			((WebTextEncodeOptionsInjector) generatedComponent())
					.inject((WebTextEncodeOptionsFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails if the fragment is attached again to a different activity, because the cached
		// wrapper would still point at the first one.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		ensureContextWrapper();
		inject();
	}

	@Override
	public Context getContext() {
		// Returns null while not attached; the wrapper is returned only while attached.
		if (super.getContext() == null) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}
}
