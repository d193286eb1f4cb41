/*
 * Shows the stored encodings with an add button; a row tap opens an action dialog, whose choice
 * either opens the edit dialog for that row or deletes the row. The edit dialog reports back
 * through onEncodeEdited. Every change is made to the in-memory list, the whole list is saved
 * through encodeStore, and then the adapter is told to redraw.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import jp.syvozo.yuzubrowser.R;
import list.AddButtonList;
import list.ItemClickListener;
import store.EncodeStore;

/**
 * The encoding list: a tap on a row offers edit / delete, the button adds an entry.
 */
public class WebTextEncodeOptionsFragment extends WebTextEncodeBaseFragment implements ItemClickListener,
        WebTextEncodeActionDialog.OnActionSelectedListener, WebTextEncodeEditDialog.OnEncodeEditListener {
    /**
     * Both must be set before onCreateView, which uses them straight away.
     */
    Context context;
    EncodeStore encodeStore;
    private ArrayList<WebTextEncode> encodes;
    private WebTextEncodeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        encodes = encodeStore.load();
        adapter = new WebTextEncodeAdapter(context, encodes, this);
        return AddButtonList.create(inflater.getContext(), adapter, R.string.encode_add,
                v -> WebTextEncodeEditDialog.newInstance().show(getChildFragmentManager(), "edit"));
    }

    @Override
    public void onItemClick(View view, int position) {
        WebTextEncodeActionDialog.newInstance(position, encodes.get(position)).show(getChildFragmentManager(), "action");
    }

    @Override
    public void onActionSelected(int type, int pos, WebTextEncode encode) {
        // Type 0 opens the edit dialog for the row; any other type deletes it.
        if (type == 0) {
            WebTextEncodeEditDialog.newEditInstance(pos, encode).show(getChildFragmentManager(), "edit");
        } else {
            encodes.remove(pos);
            encodeStore.save(encodes);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEncodeEdited(int pos, String enc) {
        // A negative pos adds a new entry at the end; any other pos replaces the entry at that
        // row.
        if (pos < 0) {
            encodes.add(new WebTextEncode(enc));
        } else {
            encodes.set(pos, new WebTextEncode(enc));
        }
        encodeStore.save(encodes);
        adapter.notifyDataSetChanged();
    }
}
