/*
 * Holds the callback interface for item taps and long taps.
 */
package itemlist;

public final class ItemList {

    public interface ItemHandler {
        void onItemClick(ListItem item);

        boolean onItemLongClick(ListItem item);
    }
}
