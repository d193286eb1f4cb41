/*
 * ListAdapterBase calls createViewHolder and bindItem, and both pass straight through, the first
 * to the subclass's onCreateViewHolder and the second to the holder's bind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import list.ItemHolder;
import list.ListAdapterBase;

/**
 * ListAdapterBase whose rows bind themselves: subclasses create the holders, each holder's
 * bind(T) fills its row.
 */
public abstract class ArrayListAdapter<T, VH extends ArrayListAdapter.ArrayViewHolder<T>> extends ListAdapterBase<T, VH> {

    public ArrayListAdapter(Context context, ArrayList<T> items, ItemListener listener) {
        super(context, items, listener);
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    protected VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        return onCreateViewHolder(inflater, parent, type);
    }

    @Override
    public void bindItem(VH holder, T item, int position) {
        holder.bind(item);
    }

    public static class ArrayViewHolder<T> extends ItemHolder<T> {
        public ArrayViewHolder(View itemView, ArrayListAdapter<T, ?> adapter) {
            // Every holder gives ItemHolder the same view id, android.R.id.text1, whatever layout
            // the subclass inflated.
            super(itemView, android.R.id.text1, adapter);
        }

        /**
         * Does nothing by default, so a row keeps its inflated content unless a subclass overrides
         * bind.
         */
        public void bind(T item) {
        }
    }
}
