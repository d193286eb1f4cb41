/*
 * ScrollView with one title TextView in the theme's primary text color. Its height is capped at 70
 * dp, so long titles scroll.
 */
package app.ui.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

@SuppressLint("ViewConstructor")
class MessageScrollView(context: Context, title: String) : ScrollView(context) {

    private val density = context.resources.displayMetrics.density

    init {
        (16 * density).toInt().apply {
            setPadding(this, this, this, 0)
        }
        overScrollMode = View.OVER_SCROLL_NEVER
        // Titles longer than TITLE_TEXT_MAX_LENGTH are cut to TITLE_TEXT_TRIMMING_LENGTH
        // characters plus an ellipsis. Both limits are 1024, so a 1500-character title shows 1024
        // characters and then the ellipsis.
        TextView(context).also { titleView ->
            titleView.text = if (title.isTitleTextTooLong()) title.substring(
                0,
                TITLE_TEXT_TRIMMING_LENGTH
            ) + "…"
            else title
            TypedValue().run {
                context.theme.resolveAttribute(android.R.attr.textColorPrimary, this, true)
                // The attribute resolves either to a color resource, loaded as a state list, or to
                // a raw color held in data.
                titleView.setTextColor(if (resourceId != 0) context.getColorStateList(resourceId) else ColorStateList.valueOf(data))
            }
            titleView.setPadding(0, 0, 0, (16 * density).toInt())
            addView(titleView)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced, so the view never measures taller than 70 dp.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((70f * density).toInt(), MeasureSpec.AT_MOST)
        )
    }

    private fun String?.isTitleTextTooLong(): Boolean {
        return !TextUtils.isEmpty(this) && this!!.length > TITLE_TEXT_MAX_LENGTH
    }

    companion object {
        const val TITLE_TEXT_MAX_LENGTH = 1024
        private const val TITLE_TEXT_TRIMMING_LENGTH = 1024
    }
}
