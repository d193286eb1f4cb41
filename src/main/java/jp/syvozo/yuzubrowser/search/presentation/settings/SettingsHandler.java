package jp.syvozo.yuzubrowser.search.presentation.settings;

import androidx.lifecycle.LiveData;

import java.util.List;

import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;

/**
 * What the search settings layout binds: the url list and the add button.
 */
public interface SettingsHandler {
    LiveData<List<SearchUrl>> getSearchUrls();

    void onFabClick();
}
