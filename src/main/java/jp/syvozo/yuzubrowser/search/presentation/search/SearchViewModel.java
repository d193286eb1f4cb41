package jp.syvozo.yuzubrowser.search.presentation.search;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import model.SearchModels;

/**
 * State of the search screen that the search bar and the suggestion list bind: the selected
 * engine, the typed query and the suggestions.
 */
public class SearchViewModel extends ViewModel {
    private final ObservableInt selectedIndex = new ObservableInt();
    private final MutableLiveData<List<SearchModels>> suggestions = new MutableLiveData<>();
    String query;

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }

    public LiveData<List<SearchModels>> getSuggestions() {
        return suggestions;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
