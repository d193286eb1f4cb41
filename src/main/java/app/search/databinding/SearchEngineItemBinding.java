/*
 * Holds the views of one search engine row, a root view, a delete button and title and URL texts,
 * with one bound SearchEngineItem. Subclasses implement setItem and fill the two texts from it,
 * while the root and delete button are exposed as fields without being bound.
 */
package app.search.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.SearchModels;

public abstract class SearchEngineItemBinding extends ViewDataBinding {

    public final View itemRoot;

    public final ImageButton deleteButton;

    public final TextView titleText;

    public final TextView urlText;

    protected SearchModels.SearchEngineItem item;

    protected SearchEngineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View itemRoot
        , ImageButton deleteButton
        , TextView titleText
        , TextView urlText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.urlText = urlText;
    }

    public abstract void setItem(SearchModels.SearchEngineItem item);
}
