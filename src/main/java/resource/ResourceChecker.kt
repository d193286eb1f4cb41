package resource

import android.content.Context
import app.model.ItemData

/** The data of a resource block rule; a rule has no subtitle. */
class ResourceChecker : ItemData {
    override fun getSubtitle(context: Context) = ""
}
