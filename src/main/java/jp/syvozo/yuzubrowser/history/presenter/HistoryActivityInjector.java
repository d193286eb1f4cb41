/*
 * Contract the activity component implements so BaseHistoryActivity can inject a
 * BrowserHistoryActivity.
 */
package jp.syvozo.yuzubrowser.history.presenter;

public interface HistoryActivityInjector {

    void inject(BrowserHistoryActivity activity);
}
