package app.net

object FileExtensions {
	fun getFileExtension(url: String): String {
		return if (url.contains(".")) {
			url.substring(url.lastIndexOf(".") + 1, url.length)
		} else {
			""
		}
	}

	fun isApk(url: String): Boolean {
		return getFileExtension(url) == "apk"
	}
}
