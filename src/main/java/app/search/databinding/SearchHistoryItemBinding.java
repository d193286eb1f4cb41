/*
 * Holds the views of one search history row, a delete button and a URL text, with one bound
 * SearchHistoryItem that a subclass turns into the URL text through setItem; the delete button is
 * exposed for callers to wire.
 */
package app.search.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.SearchModels;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {

    public final ImageButton deleteButton;

    public final TextView urlText;

    protected SearchModels.SearchHistoryItem historyItem;

    protected SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton deleteButton
        , TextView urlText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.urlText = urlText;
    }

    public abstract void setItem(SearchModels.SearchHistoryItem item);
}
