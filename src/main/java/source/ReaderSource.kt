/*
 * Fetches a page with OkHttp on the IO dispatcher and parses it with Jsoup, returning its title
 * and the non-blank text of each p element. Nav, header, footer, aside, script and style elements
 * are removed first, so paragraphs inside them are dropped.
 */
package source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import java.io.IOException

/**
 * Loads a page for reader mode: its title and the text of its paragraphs, without navigation.
 */
class ReaderSource {
    private val client = OkHttpClient()

    class Page(val title: String, val paragraphs: List<String>)

    suspend fun load(url: String): Page = withContext(Dispatchers.IO) {
        val html = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body!!.string()
        }
        val document = Jsoup.parse(html, url)
        document.select("nav, header, footer, aside, script, style").remove()
        Page(document.title(), document.select("p").map { it.text() }.filter { it.isNotBlank() })
    }
}
