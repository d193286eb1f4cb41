/*
 * Converts between String and Uri, passing null through both ways.
 */
package app.net

import android.net.Uri

class UriConverter {
	fun parseUri(value: String?): Uri? = value?.let(Uri::parse)

	fun toUriString(uri: Uri?): String? = uri?.toString()
}
