/*
 * Binds a list of encodings to rows built from the encode list item layout, each showing only the
 * encoding's name in its text1 view. The adapter keeps its own reference to the same list it hands
 * to the base class.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import list.ItemClickListener;
import list.ItemHolder;
import list.ListAdapterBase;
import res.LayoutResources;

public class WebTextEncodeAdapter extends ListAdapterBase<WebTextEncode, ItemHolder<WebTextEncode>> {

    private ArrayList<WebTextEncode> items;

    public WebTextEncodeAdapter(Context context, ArrayList<WebTextEncode> data, ItemClickListener itemClickListener) {
        super(context, data, itemClickListener);
        items = data;
    }

    @Override
    public WebTextEncode getItem(int position) {
        // Reads from the list passed to the constructor, so it throws for a position outside that
        // list's bounds.
        return items.get(position);
    }

    @Override
    public void bindItem(ItemHolder<WebTextEncode> itemHolder, WebTextEncode webTextEncode, int position) {
        itemHolder.getTextView().setText(webTextEncode.getEncoding());
    }

    @Override
    protected ItemHolder<WebTextEncode> createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        return new ItemHolder<>(inflater.inflate(LayoutResources.encode_list_item, viewGroup, false), android.R.id.text1, this);
    }
}
