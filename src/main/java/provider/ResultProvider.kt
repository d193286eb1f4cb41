package provider

/** Gives the values that came back for [requestCode], or null when there are none. */
fun interface ResultProvider {
    fun fetch(requestCode: Int): Array<String>?
}
