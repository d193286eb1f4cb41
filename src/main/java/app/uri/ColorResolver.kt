package app.uri

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.util.resolveColorAttr

object ColorResolver {
    /**
     * The theme's colour for [attrRes] (the default colour of a colour state list); 0 when unset.
     */
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attrRes: Int): Int = context.resolveColorAttr(attrRes, 0)
}
