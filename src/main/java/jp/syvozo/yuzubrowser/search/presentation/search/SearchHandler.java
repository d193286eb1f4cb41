package jp.syvozo.yuzubrowser.search.presentation.search;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.SearchModels;

/**
 * Adapter of the suggestion list. It holds the items; the search screen makes and binds the rows.
 */
public abstract class SearchHandler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<SearchModels> items;

    public void setItems(List<SearchModels> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
