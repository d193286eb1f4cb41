package j7;

import jp.syvozo.yuzubrowser.R;

/**
 * Icons of the search button: idle, and the flick-up and flick-down states.
 */
public final class SearchDrawables {
    public static final int action_search_off = R.drawable.action_search_off;
    public static final int action_search_up = R.drawable.action_search_up;
    public static final int action_search_down = R.drawable.action_search_down;
}
