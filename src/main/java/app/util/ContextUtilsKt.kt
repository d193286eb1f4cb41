/*
 * Extension helpers that read values from the context's current theme, either by resolving a
 * TypedValue to a resource id or through a one-attribute TypedArray that is recycled after use.
 */
package app.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

fun Context.resolveAttrResourceId(@AttrRes attrRes: Int): Int {
	val tv = TypedValue()
	theme.resolveAttribute(attrRes, tv, true)
	// Yields 0 when the attribute is missing or resolves to an inline value rather than a
	// resource.
	return tv.resourceId
}

@ColorInt
fun Context.resolveColorAttr(@AttrRes attrRes: Int, @ColorInt defValue: Int): Int {
	val ta = obtainStyledAttributes(intArrayOf(attrRes))
	val result = ta.getColor(0, defValue)
	ta.recycle()
	return result
}

@ColorInt
fun Context.resolveThemeColor(@AttrRes attrRes: Int): Int {
	return ResourcesCompat.getColor(resources, resolveAttrResourceId(attrRes), theme)
}

fun Context.resolveFloatAttr(@AttrRes attrRes: Int, defValue: Float): Float {
	val ta = obtainStyledAttributes(intArrayOf(attrRes))
	val result = ta.getFloat(0, defValue)
	ta.recycle()
	return result
}
