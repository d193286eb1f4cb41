/*
 * Copies each R.layout id into a constant named after its layout file, so code in other packages
 * reads the ids from one class.
 */
package layouts;

import jp.syvozo.yuzubrowser.R;

/**
 * The six layouts of the search data-binding mapper.
 */
public final class LayoutIds {
    public static final int search_activity = R.layout.search_activity;
    public static final int search_activity_suggest_history = R.layout.search_activity_suggest_history;
    /**
     * Field names follow the layout file names exactly as those files are spelled.
     */
    public static final int search_activty_suggest_suggest = R.layout.search_activty_suggest_suggest;
    public static final int search_seach_bar = R.layout.search_seach_bar;
    public static final int search_settings_fragment = R.layout.search_settings_fragment;
    public static final int search_url_list_edit_item = R.layout.search_url_list_edit_item;
}
