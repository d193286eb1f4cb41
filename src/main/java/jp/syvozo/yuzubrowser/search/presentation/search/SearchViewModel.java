package jp.syvozo.yuzubrowser.search.presentation.search;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.syvozo.yuzubrowser.provider.SuggestProvider;
import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;
import m7.PreferenceStore;
import model.SearchModels;

/**
 * State of the search screen that the search bar and the suggestion list bind: the selected
 * engine, the typed query and the suggestions (past queries that start with it).
 */
public class SearchViewModel extends ViewModel {
    private final ObservableInt selectedIndex = new ObservableInt();
    private final MutableLiveData<List<SearchModels>> suggestions = new MutableLiveData<>();
    private final ContentResolver resolver;
    private final PreferenceStore preferenceStore;
    String query = "";

    public SearchViewModel(ContentResolver resolver, PreferenceStore preferenceStore) {
        this.resolver = resolver;
        this.preferenceStore = preferenceStore;
        selectedIndex.set(preferenceStore.getSelectedIndex());
    }

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }

    public LiveData<List<SearchModels>> getSuggestions() {
        return suggestions;
    }

    public List<SearchUrl> getSearchUrls() {
        return preferenceStore.getSearchUrls();
    }

    public void setQuery(String query) {
        this.query = query;
        List<SearchModels> list = new ArrayList<>();
        try (Cursor cursor = resolver.query(SuggestProvider.Companion.buildHistoryUri(),
                new String[]{SuggestProvider.COLUMN_QUERY}, SuggestProvider.COLUMN_QUERY + " LIKE ?",
                new String[]{query + "%"}, "_id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new SearchModels.SearchHistoryItem(cursor.getString(0)));
            }
        }
        suggestions.setValue(list);
    }

    /** Removes the past query from the history and lists the suggestions again. */
    public void deleteHistory(String url) {
        resolver.delete(SuggestProvider.Companion.buildHistoryUri(), SuggestProvider.COLUMN_QUERY + " = ?", new String[]{url});
        setQuery(query);
    }

    /**
     * The URL to load: a typed URL as it is, else the query in the selected engine's URL (its
     * %s). The query goes into the history and the engine is kept for the next search.
     */
    public String getUrl() {
        if (URLUtil.isValidUrl(query)) {
            return query;
        }
        ContentValues values = new ContentValues();
        values.put(SuggestProvider.COLUMN_QUERY, query);
        resolver.insert(SuggestProvider.Companion.buildHistoryUri(), values);
        preferenceStore.setSelectedIndex(selectedIndex.get());
        return getSearchUrls().get(selectedIndex.get()).getUrl().replace("%s", Uri.encode(query));
    }
}
