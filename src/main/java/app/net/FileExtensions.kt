package app.net

object FileExtensions {
	fun getFileExtension(url: String): String {
		// Only the last path segment counts; a query string is not part of the name.
		val name = url.substringBefore('?').substringAfterLast('/')
		return if (name.contains(".")) {
			name.substring(name.lastIndexOf(".") + 1, name.length)
		} else {
			""
		}
	}

	fun isApk(url: String): Boolean {
		return getFileExtension(url) == "apk"
	}
}
