/*
 * Builds a Picker that pairs a freshly provided fragment with callbacks; create supplies a new
 * ShortcutPickerFragment, and createWith accepts any Provider.
 */
package app.factory;

import app.callback.Callbacks;
import app.shortcut.ShortcutPickerFragment;

final class FactorySupport {
    private FactorySupport() {
    }

    static Picker create(final Callbacks callbacks) {
        return createWith(ShortcutPickerFragment::new, callbacks);
    }

    static Picker createWith(final Provider provider, final Callbacks callbacks) {
        return new Picker(provider.provide(), callbacks);
    }
}
