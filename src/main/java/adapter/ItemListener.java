package adapter;

import list.ItemClickListener;

/**
 * Tap listener of {@link ArrayListAdapter} rows.
 */
public interface ItemListener extends ItemClickListener {
}
