package jp.syvozo.yuzubrowser.legacy.settings.activity;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import jp.syvozo.yuzubrowser.legacy.R;

/**
 * The settings root. Pages named by a preference's fragment replace the root in android.R.id.content;
 * a nested PreferenceScreen opens as a PreferenceRootFragment.
 */
public class MainSettingsActivity extends SettingsActivityBase implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
		}
	}

	@Override
	public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, PreferenceRootFragment.newInstance(R.xml.main_settings, pref.getKey()))
				.addToBackStack(null)
				.commit();
		return true;
	}
}
