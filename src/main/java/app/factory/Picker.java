package app.factory;

import androidx.fragment.app.Fragment;

import app.callback.Callbacks;

/**
 * A picker fragment and the callbacks that its host forwards the picked result to.
 */
public final class Picker {
    public final Fragment fragment;
    public final Callbacks callbacks;

    Picker(final Fragment fragment, final Callbacks callbacks) {
        this.fragment = fragment;
        this.callbacks = callbacks;
    }
}
