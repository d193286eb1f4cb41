package jp.syvozo.yuzubrowser.download.core

import jp.syvozo.yuzubrowser.download.core.data.DownloadFileInfo

/**
 * The downloads table; dao.DownloadDaoImpl holds the SQL.
 */
interface DownloadDao {
    /** Newest first, limit rows from offset. */
    fun load(offset: Int, limit: Int): List<DownloadFileInfo>

    fun getInfo(id: Long): DownloadFileInfo?

    /** Returns the id of the new row. */
    fun insert(info: DownloadFileInfo): Long

    fun update(info: DownloadFileInfo)

    suspend fun delete(list: List<DownloadFileInfo>)
}
