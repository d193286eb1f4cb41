/*
 * Three view holders for popup layouts, each made by a static bind that looks up its views by id
 * under the given root; @JvmStatic lets Java call bind directly on the class.
 */
package app.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.R

/** Views of the layout open_external_app. */
class OpenExternalAppBinding(val root: View, val tvTitle: TextView, val tvTContent: TextView,
                             val tvConfirm: TextView, val tvCancel: TextView, val viewDivider: View) {
    companion object {
        /**
         * Each id is looked up only under the view passed in, so the same id names in different
         * layouts do not clash.
         */
        @JvmStatic
        fun bind(v: View) = OpenExternalAppBinding(v, v.findViewById(R.id.tv_title), v.findViewById(R.id.tv_t_content),
            v.findViewById(R.id.tv_confirm), v.findViewById(R.id.tv_cancel), v.findViewById(R.id.view_divider))
    }
}

/** Views of the layout tab_delete_confirm. */
class TabDeleteConfirmBinding(val root: View, val tvConfirm: TextView, val tvCancel: TextView) {
    companion object {
        /**
         * Only the two buttons are looked up; no other view of tab_delete_confirm is bound.
         */
        @JvmStatic
        fun bind(v: View) = TabDeleteConfirmBinding(v, v.findViewById(R.id.tv_confirm), v.findViewById(R.id.tv_cancel))
    }
}

/** Views of the layout theme_setting. */
class ThemeSettingBinding(val root: View, val lightTheme: CompoundButton, val darkTheme: CompoundButton, val closeButton: View) {
    companion object {
        /**
         * The theme choices are typed CompoundButton, so a checkbox, switch or radio button in the
         * layout all fit.
         */
        @JvmStatic
        fun bind(v: View) = ThemeSettingBinding(v, v.findViewById(R.id.light_theme), v.findViewById(R.id.dark_theme),
            v.findViewById(R.id.close_button))
    }
}
