package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * One row per rule, since rule_id is the primary key; deleting the WatchRule deletes this row
 * through the cascade.
 */
@Entity(
    tableName = "watch_state",
    foreignKeys = [ForeignKey(entity = WatchRule::class, parentColumns = ["id"], childColumns = ["rule_id"], onDelete = ForeignKey.CASCADE)]
)
data class WatchState(
    @PrimaryKey @ColumnInfo(name = "rule_id") val ruleId: Long,
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "activity_name") val activityName: String,
    @ColumnInfo(name = "icon_pack_package") val iconPackPackage: String,
    @ColumnInfo(name = "last_pack_version_code") val lastPackVersionCode: Long,
    @ColumnInfo(name = "last_icon_name") val lastIconName: String?,
    @ColumnInfo(name = "last_icon_hash") val lastIconHash: String?,
    @ColumnInfo(name = "last_checked_at") val lastCheckedAt: Long,
)
