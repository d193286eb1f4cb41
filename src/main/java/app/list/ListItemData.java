package app.list;

import app.model.ItemData;

/**
 * Data of a row in ItemListActivity; the kind is the action a tap runs.
 */
public interface ListItemData extends ItemData {
    int getKind();
}
