/*
 * Builds the settings root from main_settings and wires three preferences to system document
 * pickers. Backup creates a document and writes the database archive into it; restore and
 * preference import open any file. Each picker's result comes back to its handler. A handler
 * ignores a cancelled pick, where the Uri is null, and otherwise shows a done or failed toast.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

import app.backup.DatabaseArchiveKt;
import app.prefs.XmlPrefsImporter;
import favicon.FaviconManager;
import jp.syvozo.yuzubrowser.legacy.R;
import settings.PreferenceHolder;

/**
 * The root page: sub-pages, backup and restore of the app database, and import of a preferences XML.
 */
public class SettingsFragment extends SettingsFragmentBase {

	FaviconManager faviconManager;

	/**
	 * The launchers are registered as fields, during construction, because result launchers must
	 * be registered before the fragment is created.
	 */
	private final ActivityResultLauncher<String> backup = registerForActivityResult(new ActivityResultContracts.CreateDocument(), this::onBackup);
	private final ActivityResultLauncher<String[]> restore = registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::onRestore);
	private final ActivityResultLauncher<String[]> importPrefs = registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::onImport);

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		setPreferencesFromResource(R.xml.main_settings, rootKey);
		// speeddial1.zip is only the file name suggested in the picker.
		findPreference("backup").setOnPreferenceClickListener(p -> launch(backup, "speeddial1.zip"));
		findPreference("restore").setOnPreferenceClickListener(p -> launch(restore, new String[]{"*/*"}));
		findPreference("import_prefs").setOnPreferenceClickListener(p -> launch(importPrefs, new String[]{"*/*"}));
	}

	/**
	 * Returns true so the preference click counts as handled.
	 */
	private static <T> boolean launch(ActivityResultLauncher<T> launcher, T input) {
		launcher.launch(input);
		return true;
	}

	private void onBackup(Uri uri) {
		if (uri != null) showResult(DatabaseArchiveKt.backupDatabase(requireContext(), uri));
	}

	private void onRestore(Uri uri) {
		if (uri != null) showResult(DatabaseArchiveKt.restoreDatabase(requireContext(), uri));
	}

	/**
	 * Imports into the main preferences (ui.MainPreferences) and reloads PreferenceHolder from them.
	 */
	private void onImport(Uri uri) {
		if (uri == null) return;
		try (InputStream stream = requireContext().getContentResolver().openInputStream(uri)) {
			new XmlPrefsImporter(requireContext(), "main_preference").importStream(stream);
			// Reloads after the import so code reading PreferenceHolder sees the imported values.
			PreferenceHolder.init(requireContext());
			showResult(true);
		} catch (IOException | XmlPullParserException | RuntimeException e) {
			showResult(false);
		}
	}

	private void showResult(boolean done) {
		Toast.makeText(requireContext(), done ? R.string.settings_done : R.string.settings_failed, Toast.LENGTH_SHORT).show();
	}
}
