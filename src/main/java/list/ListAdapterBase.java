/*
 * Adapts an ArrayList to RecyclerView by forwarding the framework's create and bind calls to two
 * abstract hooks. createViewHolder gets the shared inflater, and bindItem gets the item already
 * looked up by position. The list is kept by reference, so changes the caller makes show up at the
 * next bind.
 */
package list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over an ArrayList; subclasses create and bind the rows.
 */
public abstract class ListAdapterBase<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater inflater;
    private final ArrayList<T> data;
    /**
     * Package-private so that ItemHolder can forward row taps to it.
     */
    final ItemClickListener listener;

    public ListAdapterBase(Context context, ArrayList<T> data, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.listener = listener;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract void bindItem(VH holder, T item, int position);

    protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int type);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
