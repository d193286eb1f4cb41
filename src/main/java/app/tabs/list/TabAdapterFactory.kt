/*
 * Creates a TabListAdapter from the context, manager and listener. The favicon manager and the
 * normal-mode flag are ignored.
 */
package app.tabs.list

import android.content.Context
import app.tabs.manager.TabManager
import favicon.FaviconManager

object TabAdapterFactory {
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context, faviconManager: FaviconManager, manager: TabManager, normalMode: Boolean,
               listener: TabListAdapter.TabAdapterListener) = TabListAdapter(context, manager, listener)
}
