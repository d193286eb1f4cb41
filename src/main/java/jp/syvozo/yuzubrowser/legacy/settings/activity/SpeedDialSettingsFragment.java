/*
 * Loads the speed dial preference screen and makes its edit_speeddial entry open
 * SpeedDialSettingActivity. The click handler returns true to mark the click as handled, so no
 * default preference action follows.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import app.resid.XmlRes;

import jp.syvozo.yuzubrowser.legacy.speeddial.view.SpeedDialSettingActivity;
import jp.syvozo.yuzubrowser.ui.preference.BasePreferenceFragment;

public class SpeedDialSettingsFragment extends BasePreferenceFragment {

	private boolean openSpeedDialSettings(Preference preference) {
		Intent intent = new Intent(getActivity(), SpeedDialSettingActivity.class);
		startActivity(intent);
		return true;
	}

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		addPreferencesFromResource(XmlRes.SPEED_DIAL);
		findPreference("edit_speeddial").setOnPreferenceClickListener(this::openSpeedDialSettings);
	}
}
