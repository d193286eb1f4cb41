/*
 * Holds a search query as MutableLiveData that starts with no value.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

public class SearchViewModel {
    private final MutableLiveData<String> query = new MutableLiveData<>();

    public MutableLiveData<String> getQuery() {
        return query;
    }
}
