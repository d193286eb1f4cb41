package jp.syvozo.yuzubrowser.download.core

/**
 * The downloads table; dao.DownloadDaoImpl holds the SQL.
 */
interface DownloadDao {
    /** Newest first, limit rows from offset. */
    fun load(offset: Int, limit: Int): List<DownloadInfo>

    fun getInfo(id: Long): DownloadInfo?

    /** Returns the id of the new row. */
    fun insert(info: DownloadInfo): Long

    fun update(info: DownloadInfo)

    suspend fun delete(list: List<DownloadInfo>)
}
