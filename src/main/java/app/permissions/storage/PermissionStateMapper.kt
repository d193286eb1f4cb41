package app.permissions.storage

import androidx.room.TypeConverter
import app.permission.PermissionState

/**
 * Room stores PermissionState as its code, and fromValue must turn it back into the same state.
 */
class PermissionStateMapper {
    @TypeConverter
    fun fromCode(code: Int): PermissionState = PermissionState.fromValue(code)

    @TypeConverter
    fun toCode(state: PermissionState): Int = state.code
}
