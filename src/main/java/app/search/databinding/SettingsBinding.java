/*
 * Declares the holder for the search URL settings screen: a floating action button and a recycler,
 * bound to a SettingsItem and a SettingsHandler. The static inflate methods build it from
 * LayoutIds.settings. The subclass uses the SettingsItem as the recycler's adapter, fills the list
 * from the handler's search URLs and sends fab clicks to the handler.
 */
package app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsHandler;
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsItem;
import resources.LayoutIds;

public abstract class SettingsBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    public final RecyclerView recycler;

    /**
     * Passed to recycler.setAdapter by the subclass, so it has to be a RecyclerView adapter.
     */
    protected SettingsItem settingsItem;

    /**
     * Supplies the searchUrls LiveData and receives fab clicks in the subclass.
     */
    protected SettingsHandler settingsHandler;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab,
                              RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recycler = recycler;
    }

    /**
     * Delegates with the default binding component taken from DataBindingUtil.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding created for LayoutIds.settings is not of this
        // type.
        return (SettingsBinding) inflateInternal(inflater, LayoutIds.settings, root, attachToRoot, bindingComponent);
    }

    public abstract void setSettingsItem(SettingsItem settingsItem);

    public abstract void setSettingsHandler(SettingsHandler settingsHandler);
}
