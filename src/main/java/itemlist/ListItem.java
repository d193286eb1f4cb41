/*
 * A list entry that only has to supply a title.
 */
package itemlist;

public interface ListItem {
    String getTitle();
}
