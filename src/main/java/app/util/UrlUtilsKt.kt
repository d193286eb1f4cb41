/*
 * String helpers for URLs: normalizing, reading the host, converting between Unicode and ASCII
 * host forms, and cutting text to a pixel width.
 */
package app.util

import android.net.Uri
import android.text.TextPaint
import app.uri.normalizeUri
import app.uri.toAsciiHostUri
import java.net.IDN

fun normalizeUrl(s: String?): String? {
	return s?.let { Uri.parse(it).normalizeUri() }
}

fun String.getHost(): String? {
	return Uri.parse(this).host
}

fun String.getUnicodeHost(): String? {
	val host = getHost()
	// A null or empty host gives null instead of being passed to IDN.
	return if (!host.isNullOrEmpty()) IDN.toUnicode(host) else null
}

fun CharSequence.ellipsize(p: TextPaint, width: Float): CharSequence {
	val length = length
	if (p.measureText(this, 0, length) <= width) return this
	// breakText counts how many leading characters fit in width; the rest is cut off with no
	// ellipsis character added.
	val measuredChars = p.breakText(this, 0, length, true, width, null)
	return this.substring(0, measuredChars)
}

fun String.toEncodedPunyUri(): String {
	return Uri.parse(this).toAsciiHostUri().toString()
}
