/*
 * Lets the user switch the app's ShareActivity component on or off through the PackageManager. The
 * enable_share switch starts from the component's current enabled setting. Each toggle writes the
 * matching enabled or disabled state back with DONT_KILL_APP, so the app keeps running. The home
 * button opens MainSettingsActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above
 * an existing instance.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import app.resid.XmlRes;

import jp.syvozo.yuzubrowser.ui.preference.BasePreferenceFragment;

public class ShareActivitySettingsFragment extends BasePreferenceFragment {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent(getActivity(), MainSettingsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		addPreferencesFromResource(XmlRes.SHARE_ACTIVITY);

		final SwitchPreference preference = findPreference("enable_share");

		final String packageName = getActivity().getPackageName();
		// The component name is built from the app's own package; for a package a.b it becomes
		// a.b.ShareActivity.
		final ComponentName componentName = new ComponentName(packageName, packageName + ".ShareActivity");
		final PackageManager packageManager = getActivity().getPackageManager();
		// Only an explicit disabled state unchecks the switch. A component that reports the
		// default state, as an untouched install does, shows as checked.
		preference.setChecked(packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED);

		preference.setOnPreferenceChangeListener((p, newValue) -> setShareActivityEnabled(
				packageManager,
				componentName,
				p,
				newValue)
		);
	}

	private static boolean setShareActivityEnabled(PackageManager packageManager, ComponentName componentName, Preference forPreference, Object newValue) {
		// A SwitchPreference delivers its new value as a Boolean, and that value is unboxed here.
		if ((boolean) newValue) {
			packageManager.setComponentEnabledSetting(
					componentName,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
		} else {
			packageManager.setComponentEnabledSetting(
					componentName,
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);
		}

		// Returning true lets the switch keep and save the new value.
		return true;
	}
}
