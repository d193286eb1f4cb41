package app.net

class UrlSegments(url: String) {
	// Trailing empty segments are dropped, inner ones are kept
	private val segments = url.split(',').dropLastWhile { it.isEmpty() }.toTypedArray()

	fun getSecondSegment(): String = segments[1]

	fun getSubValue(): String = segments[0].split(':').toTypedArray()[1].split(';').toTypedArray().first()

	fun hasTwoSegments(): Boolean = segments.size >= 2
}
