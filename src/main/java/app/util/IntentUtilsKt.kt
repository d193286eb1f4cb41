/*
 * Builds explicit intents from key-value pairs and starts activities with them. createIntent calls
 * putExtras only when at least one pair is given. putExtras then picks a typed putExtra overload
 * for each value from its runtime type, and the first matching branch wins.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun startActivityWithExtras(ctx: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
	ctx.startActivity(createIntent(ctx, activity, params))
}
fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
	val intent = Intent(ctx, clazz)
	if (params.isNotEmpty()) putExtras(intent, params)
	return intent
}

private fun putExtras(intent: Intent, params: Array<out Pair<String, Any?>>) {
	for ((key, value) in params) {
		// Values of any unlisted type match no branch and are left out of the intent without
		// error.
		when (value) {
			// A null value is still stored under its key, cast so that the Serializable overload
			// is chosen.
			null -> intent.putExtra(key, null as Serializable?)
			is Int -> intent.putExtra(key, value)
			is Long -> intent.putExtra(key, value)
			is CharSequence -> intent.putExtra(key, value)
			is String -> intent.putExtra(key, value)
			is Float -> intent.putExtra(key, value)
			is Double -> intent.putExtra(key, value)
			is Char -> intent.putExtra(key, value)
			is Short -> intent.putExtra(key, value)
			is Boolean -> intent.putExtra(key, value)
			is Serializable -> intent.putExtra(key, value)
			is Bundle -> intent.putExtra(key, value)
			is Parcelable -> intent.putExtra(key, value)
			is Array<*> -> {
				// Object arrays are sorted by element type: arrays of CharSequence, String or
				// Parcelable are put as Serializable, and other element types are not added.
				val componentType = value.javaClass.componentType
				if (CharSequence::class.java.isAssignableFrom(componentType)) {
					intent.putExtra(key, value as Serializable)
				} else if (String::class.java.isAssignableFrom(componentType)) {
					intent.putExtra(key, value as Serializable)
				} else if (Parcelable::class.java.isAssignableFrom(componentType)) {
					intent.putExtra(key, value as Serializable)
				}
			}
			is IntArray -> intent.putExtra(key, value)
			is LongArray -> intent.putExtra(key, value)
			is FloatArray -> intent.putExtra(key, value)
			is DoubleArray -> intent.putExtra(key, value)
			is CharArray -> intent.putExtra(key, value)
			is ShortArray -> intent.putExtra(key, value)
			is BooleanArray -> intent.putExtra(key, value)
		}
	}
}
