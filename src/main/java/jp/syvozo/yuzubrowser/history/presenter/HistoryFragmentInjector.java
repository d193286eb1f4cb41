/*
 * Contract the fragment component implements so BaseHistoryFragment can inject a HistoryFragment.
 */
package jp.syvozo.yuzubrowser.history.presenter;

public interface HistoryFragmentInjector {

    void inject(HistoryFragment fragment);
}
