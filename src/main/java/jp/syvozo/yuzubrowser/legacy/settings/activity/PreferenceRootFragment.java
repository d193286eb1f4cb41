/*
 * Shows a single preference screen inflated from an XML resource. newInstance puts the resource id
 * under "id" and the root key under ARG_PREFERENCE_ROOT, and onCreatePreferences reads the id back
 * and inflates that resource starting at rootKey.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

import android.os.Bundle;

import jp.syvozo.yuzubrowser.ui.preference.BasePreferenceFragment;

public class PreferenceRootFragment extends BasePreferenceFragment {

	public static PreferenceRootFragment newInstance(int id, String rootKey) {
		PreferenceRootFragment fragment = new PreferenceRootFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		bundle.putString(ARG_PREFERENCE_ROOT, rootKey);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		setPreferencesFromResource(getArguments().getInt("id"), rootKey);
	}
}
