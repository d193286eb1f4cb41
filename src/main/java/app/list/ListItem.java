/*
 * Base for list entries, fixing a StoredItem's data type to ListItemData.
 */
package app.list;

import app.model.StoredItem;

abstract public class ListItem extends StoredItem<ListItemData> {

    protected ListItem(ListItemData data) {
        super(data);
    }
}
