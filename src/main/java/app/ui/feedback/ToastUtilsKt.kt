/*
 * Context extensions that show a toast at once, short or long, from either a string resource id or
 * literal text.
 */
package app.ui.feedback

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showShortToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showShortToast(text: CharSequence){
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
}

fun Context.showLongToast(text: CharSequence){
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
