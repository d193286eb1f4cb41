/*
 * Fragment helpers that tint every menu icon with a theme colour and register a launcher that
 * starts an activity and delivers its result to a callback.
 */
package app.util

import android.content.Intent
import android.view.Menu
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.res.ThemeAttrs
import app.uri.ColorResolver

fun Fragment.tintMenuIcons(menu: Menu) {
	val color = ColorResolver.resolveColor(requireContext(), ThemeAttrs.menuIconTint)
	for (i in 0 until menu.size()) {
		// SRC_ATOP keeps the icon's shape and alpha but replaces its colour; items without an icon
		// are skipped.
		menu.getItem(i).icon?.colorFilter =
			BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
	}
}

/**
 * registerForActivityResult must be called before the fragment is created, for example from a
 * property initializer, or it throws.
 */
fun Fragment.registerActivityResult(
	callback: ActivityResultCallback<ActivityResult>,
): ActivityResultLauncher<Intent> = registerForActivityResult(
	ActivityResultContracts.StartActivityForResult(),
	callback,
)
