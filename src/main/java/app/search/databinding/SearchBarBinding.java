/*
 * Declares the holder for the search bar layout: an app bar, a text input, a search button, an
 * icon and a spinner, plus two bound variables, an action callback and a SearchViewModel. The
 * static inflate methods build the layout from LayoutIds.searchBar and cast the result to this
 * type. The abstract setters leave change tracking to a subclass. Callers inflate first, then set
 * the callback and view model so the subclass can push them into the views.
 */
package app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModel;
import jp.syvozo.yuzubrowser.search.presentation.widget.SearchButton;
import resources.LayoutIds;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final EditText input;

    public final SearchButton searchButton;

    public final ImageView icon;

    public final Spinner spinner;

    /**
     * Held for subclasses and set only through setCallback; the subclass hands it to both the
     * input and the search button.
     */
    protected SearchButton.ActionCallback setCallback;

    protected SearchViewModel viewModel;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBar, EditText input, SearchButton searchButton, ImageView icon, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.input = input;
        this.searchButton = searchButton;
        this.icon = icon;
        this.spinner = spinner;
    }

    /**
     * Takes the default binding component registered with DataBindingUtil and delegates to the
     * four-argument overload.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding that inflateInternal creates for
        // LayoutIds.searchBar is not of this type.
        return (SearchBarBinding) inflateInternal(inflater, LayoutIds.searchBar, root, attachToRoot, bindingComponent);
    }

    public abstract void setCallback(SearchButton.ActionCallback actionCallback);

    public abstract void setViewModel(SearchViewModel viewModel);
}
