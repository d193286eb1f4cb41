package jp.syvozo.yuzubrowser.search.presentation.settings;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;

/**
 * Adapter of the search-URL list. It holds the urls; the settings screen makes and binds the rows.
 */
public abstract class SettingsItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<SearchUrl> items;

    public void setItems(List<SearchUrl> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
