package app.checker.normal

import android.content.Context
import app.checker.CheckerResult
import com.squareup.moshi.JsonWriter
import resource.ResourceChecker

/**
 * Blocks URLs that contain [url] or, when checked, a match of it as a regular expression;
 * written as [url, checked].
 */
class NormalChecker(data: ResourceChecker, val url: String?, isRegex: Boolean) : CheckerResult(data) {
    private var regex: Regex? = null

    init {
        setChecked(isRegex)
    }

    override fun matches(url: String) = regex?.containsMatchIn(url) ?: url.contains(this.url.orEmpty())

    override fun getTitle(context: Context) = url.orEmpty()

    override fun isChecked() = regex != null

    override fun setChecked(checked: Boolean) {
        regex = if (checked) Regex(url.orEmpty()) else null
    }

    override fun writeJson(writer: JsonWriter): Boolean {
        writer.value(url).value(isChecked())
        return true
    }
}
