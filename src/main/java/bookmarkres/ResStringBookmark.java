/*
 * Resource ids of the bookmark add and edit dialog: its title, the messages for an empty title or
 * url, and the save results.
 */
package bookmarkres;

import jp.syvozo.yuzubrowser.R;

/**
 * Strings of the bookmark popups.
 */
public final class ResStringBookmark {
    public static final int bookmarkDialogTitle = R.string.add_bookmark;
    public static final int titleEmptyMessage = R.string.bookmark_title_empty;
    public static final int urlEmptyMessage = R.string.bookmark_url_empty;
    public static final int bookmarkSaved = R.string.bookmark_saved;
    public static final int saveFailed = R.string.bookmark_save_failed;
}
