package list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row with one TextView; a tap is passed to the adapter's listener with the row's position.
 */
public class ItemHolder<T> extends RecyclerView.ViewHolder {
    private final TextView textView;

    public ItemHolder(View view, int textId, ListAdapterBase<T, ?> adapter) {
        super(view);
        textView = view.findViewById(textId);
        view.setOnClickListener(v -> adapter.listener.onItemClick(v, getAdapterPosition()));
    }

    public TextView getTextView() {
        return textView;
    }
}
