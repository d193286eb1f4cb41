/*
 * A JsonFileStore of resource block rules, whose list property exposes the store's items.
 */
package app.checker

import android.content.Context
import app.checker.normal.NormalChecker
import app.model.JsonFileStore
import com.squareup.moshi.JsonReader
import resource.ResourceChecker
import java.io.File

/** The resource block rules, kept in resblock.json. */
class ResourceCache(context: Context) : JsonFileStore<CheckerResult>(context, File(context.filesDir, "resblock.json")) {
    val list: ArrayList<CheckerResult>
        get() = items

    /**
     * Each rule is read as a string and then a boolean, the order in which NormalChecker.writeJson
     * writes them.
     */
    override fun readItem(reader: JsonReader): CheckerResult = NormalChecker(ResourceChecker(), reader.nextString(), reader.nextBoolean())
}
