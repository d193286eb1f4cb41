/*
 * View holders for the two bookmark popup layouts: each bind looks up the child views by id in an
 * inflated root once and keeps them as fields.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import jp.syvozo.yuzubrowser.R

/** Views of the layout bookmark_menu. */
class BookmarkMenuBinding(val root: View, val editButton: View, val openButton: View, val deleteButton: View) {
    companion object {
        /**
         * JvmStatic lets Java call bind directly; a view missing from the layout makes bind throw,
         * since the parameters are non-null.
         */
        @JvmStatic
        fun bind(v: View) = BookmarkMenuBinding(v, v.findViewById(R.id.edit_button), v.findViewById(R.id.open_button),
            v.findViewById(R.id.delete_button))
    }
}

/** Views of the layout edit_bookmark. */
class EditBookmarkBinding(val root: View, val headerText: TextView, val titleEdit: EditText, val urlEdit: EditText,
                          val saveButton: View, val cancelButton: View) {
    companion object {
        /**
         * The header and both edit fields are typed, so callers can set and read text without
         * casts.
         */
        @JvmStatic
        fun bind(v: View) = EditBookmarkBinding(v, v.findViewById(R.id.header_text), v.findViewById(R.id.title_edit),
            v.findViewById(R.id.url_edit), v.findViewById(R.id.save_button), v.findViewById(R.id.cancel_button))
    }
}
