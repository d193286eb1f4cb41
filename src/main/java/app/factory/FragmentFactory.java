/*
 * Static entry points that build a Picker from callbacks, with or without a Provider, by handing
 * all construction to FactorySupport.
 */
package app.factory;

import app.callback.Callbacks;

public final class FragmentFactory extends FactoryBase {

    public static Picker newShortcutPicker(final Callbacks callbacks) {
        return FactorySupport.create(callbacks);
    }

    public static Picker newShortcutPickerWith(final Provider provider, final Callbacks callbacks) {
        return FactorySupport.createWith(provider, callbacks);
    }

}
