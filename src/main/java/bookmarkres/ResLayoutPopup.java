package bookmarkres;

import jp.syvozo.yuzubrowser.R;

/**
 * Layouts of the bookmark popups.
 */
public final class ResLayoutPopup {
    public static final int bookmarkMenu = R.layout.bookmark_menu;
    public static final int editBookmark = R.layout.edit_bookmark;
}
