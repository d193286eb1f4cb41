package app.tabs.manager

/**
 * The open tabs in strip order, and which one is shown.
 */
interface TabManager {
    fun size(): Int

    fun getCurrentIndex(): Int

    fun get(index: Int): WebTab

    fun removeTab(tab: WebTab)
}
