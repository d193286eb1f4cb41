package app.data

/**
 * The data read from the app database.
 */
object DataStore {
    /**
     * Called after the database file was replaced; nothing is held in memory yet.
     */
    fun reload() {
    }
}
