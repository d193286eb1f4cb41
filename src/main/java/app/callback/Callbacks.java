package app.callback;

import app.shortcut.ShortcutPickerFragment;

/**
 * What the host of a shortcut picker answers: the shortcut that the picked app created.
 */
public interface Callbacks extends ShortcutPickerFragment.OnShortcutPickedListener {
}
