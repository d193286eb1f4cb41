package resources;

import jp.syvozo.yuzubrowser.R;

/**
 * Layouts that the search binding bases inflate.
 */
public final class LayoutIds {
    public static final int searchBar = R.layout.search_seach_bar;
    public static final int searchUrlItem = R.layout.search_url_list_edit_item;
    public static final int settings = R.layout.search_settings_fragment;
}
