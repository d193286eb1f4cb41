/*
 * Sets a SafeClickListener with its default interval, so repeated taps are ignored.
 */
package app.util

import android.view.View

fun View.setOnSafeClickListener(
	onSafeClick: (View) -> Unit,
) = setOnClickListener(SafeClickListener { onSafeClick(it) })
