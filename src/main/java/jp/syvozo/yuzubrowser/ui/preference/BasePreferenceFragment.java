package jp.syvozo.yuzubrowser.ui.preference;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the app's preference screens.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
