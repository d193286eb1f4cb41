/*
 * Stores the given FaviconManager in the fragment's faviconManager field, with no checks.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

import favicon.FaviconManager;

public final class SettingsFragmentFieldInjector {

	public static void injectMembers(SettingsFragment injectee, FaviconManager faviconManager) {
		injectee.faviconManager = faviconManager;
	}
}
