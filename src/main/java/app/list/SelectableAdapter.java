package app.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.recycler.ItemListener;
import list.ListAdapterBase;

/**
 * A {@link ListAdapterBase} over a list that it reorders in place, with a selection mode flag.
 * Rows report clicks and long clicks to the listener. The list must be an ArrayList.
 */
public abstract class SelectableAdapter<T, VH extends SelectableAdapter.ViewHolder<T>> extends ListAdapterBase<T, VH> {
    private final List<T> items;
    private final ItemListener listener;
    private boolean selecting;

    public SelectableAdapter(Context context, List<T> items, ItemListener listener) {
        super(context, (ArrayList<T>) items, listener);
        this.items = items;
        this.listener = listener;
    }

    public void moveItem(int fromPosition, int toPosition) {
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public boolean isSelecting() {
        return selecting;
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
        notifyDataSetChanged();
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(View view, SelectableAdapter<T, ?> adapter) {
            super(view);
            view.setOnClickListener(v -> adapter.listener.onItemClick(v, getBindingAdapterPosition()));
            view.setOnLongClickListener(v -> adapter.listener.onItemLongClick(v, getBindingAdapterPosition()));
        }
    }
}
