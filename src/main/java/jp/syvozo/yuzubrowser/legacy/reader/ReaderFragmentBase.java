/*
 * Connects Hilt injection to the reader fragment. On attach it checks that the fragment is not
 * being reused across activities, creates a context wrapper once, and injects the fragment through
 * ReaderFragmentInjector. getContext and layout inflation both hand out fragment-bound wrappers
 * instead of the raw host context. The component manager is created lazily under a lock, and the
 * injected flag limits injection to once per instance.
 */
package jp.syvozo.yuzubrowser.legacy.reader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// 생성된 스텁
public abstract class ReaderFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
	/**
	 * Created once and kept after detach; getContext hands it out only while attached.
	 */
	private ContextWrapper contextWrapper;
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	ReaderFragmentBase() {
	}

	private void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			// This reads super.getContext(), not the overridden getContext, because the override
			// calls this method and would loop back into it.
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}

	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A new wrapper is built around each inflater's context, so views inflated for this
		// fragment get a context bound to this fragment.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	public final FragmentComponentManager getComponentManager() {
		// Double-checked locking on the volatile field means concurrent first callers still end up
		// sharing a single manager.
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}

		return this.componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void inject() {
		if (!this.injected) {
			// The flag is set first, so the second onAttach overload that runs for the same attach
			// does not inject again. The cast requires the instance to be a ReaderFragment.
			this.injected = true;
			((ReaderFragmentInjector) this.generatedComponent()).inject((ReaderFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.contextWrapper;
		boolean sameActivity;
		// A fresh fragment has no wrapper yet and passes this check, and re-attaching to the same
		// activity also passes. Attaching to a different activity fails, because the kept wrapper
		// still points at the old activity.
		if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
			sameActivity = false;
		} else {
			sameActivity = true;
		}

		Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		// The wrapper is created before injecting, so getContext can return it from then on.
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public Context getContext() {
		// While attached, the wrapper is handed out instead of the raw context. When not attached
		// it returns null.
		if (super.getContext() != null) {
			this.ensureContextWrapper();
			return this.contextWrapper;
		} else {
			return null;
		}
	}

	@Override
	public void onAttach(Context context) {
		// This overload repeats the steps of the Activity overload; ensureContextWrapper and the
		// injected flag make running both of them harmless.
		super.onAttach(context);
		this.ensureContextWrapper();
		this.inject();
	}
}
