package adapter;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;
import jp.syvozo.yuzubrowser.search.presentation.search.SearchHandler;
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsItem;
import jp.syvozo.yuzubrowser.search.presentation.widget.SearchButton;
import jp.syvozo.yuzubrowser.ui.widget.recycler.OutSideClickableRecyclerView;
import model.SearchModels;

/**
 * Binding adapters of the search layouts.
 */
public final class ListBindingAdapter {

    /**
     * The keyboard's action key runs the callback's click, as the search button does.
     */
    public static void setActionCallback(EditText editText, SearchButton.ActionCallback callback) {
        editText.setOnEditorActionListener(callback == null ? null : (v, actionId, event) -> {
            callback.onClick();
            return true;
        });
    }

    /**
     * Hands the items to the list's SearchHandler; nothing happens while the list has no adapter.
     */
    public static void setSuggestItems(OutSideClickableRecyclerView list, List<SearchModels> items) {
        SearchHandler adapter = (SearchHandler) list.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Hands the urls to the list's SettingsItem; nothing happens while the list has no adapter.
     */
    public static void setSearchUrls(RecyclerView list, List<SearchUrl> urls) {
        SettingsItem adapter = (SettingsItem) list.getAdapter();
        if (adapter != null) {
            adapter.setItems(urls);
        }
    }
}
