/*
 * Abstract list screen that shows the items of an ItemStore in a ListView, one row per item with a
 * title, subtitle and check box, and turns clicks into dialogs or edits. onCreate must run first
 * to find the views and wire the button and list listeners, and a subclass must then call
 * bindStore before anything touches the store or the list adapter. Each change made through
 * saveItem, removeItemAt, a check box toggle or an addNewItem that adds ends in refreshList, which
 * writes the whole store to its file and redraws the list.
 */
package app.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.resid.LayoutRes;
import app.resid.SecondIds;
import app.resid.ThirdIds;
import data.DefaultItemData;
import ui.BaseActivity;

abstract public class ItemListActivity<T extends ListItem> extends BaseActivity implements AdapterView.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private ListView listView;
    private Button openButton, webButton, newButton;
    private LinearLayout container;
    /**
     * Set only by bindStore; every method that reads it throws a NullPointerException if called
     * before that.
     */
    private ItemStore<T> store;

    /**
     * Runs from the OK button of the long-press dialog, with the position captured when that
     * dialog was built.
     */
    private void removeItemAt(int position, DialogInterface dialog, int which) {
        store.removeItem(position);
        refreshList();
    }

    /**
     * A negative position appends the item as new; any other position replaces the item there and
     * must be within the store's range.
     */
    protected void saveItem(int position, T item) {
        if (position >= 0) {
            store.setItem(position, item);
        } else {
            store.addItem(item);
        }
        refreshList();
    }

    /**
     * Index 0 puts each later header above the earlier ones.
     */
    protected void addHeaderView(View v) {
        container.addView(v, 0);
    }

    /**
     * Returns -1 when the item is absent, which saveItem treats as a new item to append.
     */
    protected int indexOfItem(final T item) {
        return store.indexOf(item);
    }

    /**
     * Called by addNewItem with fresh default data and the view passed to it, which is null when
     * the action comes from the new button.
     */
    abstract public T createItem(ListItemData data, View v);

    // Action codes: 1 shows the open dialog, 3 the web dialog, 4 adds a new item.
    protected void handleAction(int action, T item) {
        DialogFragment dialog;
        switch (action) {
            case 1:
                dialog = createOpenDialog(item);
                dialog.show(getSupportFragmentManager(), "open");
                break;

            case 3:
                dialog = createWebDialog(item);
                dialog.show(getSupportFragmentManager(), "web");
                break;

            case 4:
                // Passes the given item on; from the new button it is null, the only case in which
                // addNewItem creates an item.
                addNewItem(item, null);
                break;
        }
    }

    /**
     * Saves first, then redraws; the cast relies on the adapter being the ArrayAdapter set in
     * bindStore.
     */
    protected void refreshList() {
        store.save(getApplicationContext());
        ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    protected void bindStore(ItemStore<T> itemStore) {
        this.store = itemStore;
        // The adapter wraps the store's own list object, so store changes appear after
        // notifyDataSetChanged without copying; resource id 0 is unused because getView inflates
        // its own row layout.
        listView.setAdapter(new ArrayAdapter<T>(this, 0, store.getItems()) {
            // Writes the new checked state into the stored item and saves at once.
            private void toggleChecked(final int position, CompoundButton b, final boolean checked) {
                ((ListItem) store.getItem(position)).setChecked(checked);
                refreshList();
            }

            @Override
            public View getView(int position, View v, ViewGroup parent) {
                // Reuses a recycled row when the list supplies one and inflates a new row
                // otherwise.
                if (v == null) {
                    v = getLayoutInflater().inflate(LayoutRes.listItem, parent, false);
                }

                TextView text1 = v.findViewById(SecondIds.itemTitle);
                TextView text2 = v.findViewById(SecondIds.itemSubtitle);
                CheckBox checkBox = v.findViewById(SecondIds.itemCheckBox);

                ListItem item = (ListItem) getItem(position);
                if (item != null) {
                    text1.setText(item.getTitle(getApplicationContext()));
                    text2.setText(item.getSubtitle(getApplicationContext()));
                    // The old listener is cleared before setChecked so that updating a recycled
                    // row does not fire the previous row's listener and save a toggle for the
                    // wrong item.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(item.isChecked());
                    checkBox.setEnabled(true);
                    checkBox.setOnCheckedChangeListener((b, checked) -> toggleChecked(position, b, checked));
                }
                else {
                    // A null entry is shown with the unavailable text and an unchecked, disabled
                    // box.
                    text1.setText(ThirdIds.itemUnavailable);
                    text2.setText(ThirdIds.itemUnavailable);
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(false);
                    checkBox.setEnabled(false);
                }
                return v;
            }
        });
    }

    /**
     * Acts only when item is null: it builds an item from default data, appends it and saves; a
     * non-null item returns with no change.
     */
    protected void addNewItem(T item, View v) {
        if (item != null) {
            return;
        }
        item = createItem(new DefaultItemData(), v);
        store.addItem(item);
        refreshList();
    }

    /**
     * Each button maps to an action code of handleAction and passes no item.
     */
    public void onClick(View v) {
        if (v == openButton) {
            handleAction(1, null);
        } else if (v == webButton) {
            handleAction(3, null);
        } else if (v == newButton) {
            handleAction(4, null);
        }
    }

    abstract protected DialogFragment createOpenDialog(T data);
    abstract protected DialogFragment createWebDialog(T data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views below can only be found after the layout is set.
        setContentView(LayoutRes.listActivity);

        container = findViewById(SecondIds.headerContainer);
        listView = findViewById(SecondIds.itemList);
        openButton = findViewById(SecondIds.openButton);
        webButton = findViewById(SecondIds.webButton);
        newButton = findViewById(SecondIds.newButton);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        openButton.setOnClickListener(this);
        webButton.setOnClickListener(this);
        newButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item's data kind picks the action, so kind 1 opens the open dialog and kind 3 the
        // web dialog for this item; kinds other than 1, 3 and 4 do nothing.
        ListItem data = store.getItem(position);
        // A null slot is shown as a placeholder and has no action.
        if (data != null) handleAction(data.getData().getKind(), (T) data);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is removed only if the user confirms with OK.
        new AlertDialog.Builder(this)
                .setTitle(ThirdIds.removeTitle)
                .setMessage(ThirdIds.removeMessage)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> removeItemAt(position, dialog, which))
                .setNegativeButton(android.R.string.cancel, null).show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
