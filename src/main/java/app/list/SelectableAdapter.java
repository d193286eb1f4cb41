package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.recycler.ItemListener;

/**
 * A RecyclerView adapter over a list that it reorders in place, with a selection mode flag.
 * Rows report clicks and long clicks to the listener.
 */
public abstract class SelectableAdapter<T, VH extends SelectableAdapter.ViewHolder<T>> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater inflater;
    private final List<T> items;
    private final ItemListener listener;
    private boolean selecting;

    public SelectableAdapter(Context context, List<T> items, ItemListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract void bindItem(VH holder, T item, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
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
