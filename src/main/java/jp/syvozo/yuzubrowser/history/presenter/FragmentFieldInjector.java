/*
 * Assigns the favicon manager directly into the fragment's package-visible field.
 */
package jp.syvozo.yuzubrowser.history.presenter;

import favicon.FaviconManager;

public final class FragmentFieldInjector {

    public static void injectPresenter(HistoryFragment instance, FaviconManager manager) {
        instance.faviconManager = manager;
    }
}
