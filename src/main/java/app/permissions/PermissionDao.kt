package app.permissions

import app.permission.SitePermissions

/**
 * Site permissions, one row per host; PermissionDaoImpl holds the SQL.
 */
interface PermissionDao {
    /** Replaces any row with the same host and returns the row id. */
    suspend fun insert(p: SitePermissions): Long

    suspend fun findByHost(host: String): SitePermissions?

    /** Sorted by host. */
    suspend fun getAll(): List<SitePermissions>
}
