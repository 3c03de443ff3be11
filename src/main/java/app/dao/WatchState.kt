/*
 * Room entity holding the last checked icon state for a watch rule: the component, the pack and
 * its version code, the icon name and hash, and the check time.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The primary key is ruleId, so each rule has at most one state row, and that row is deleted with
 * its rule.
 */
@Entity(
    tableName = "watch_state",
    foreignKeys = [ForeignKey(entity = WatchRule::class, parentColumns = ["id"], childColumns = ["ruleId"], onDelete = ForeignKey.CASCADE)]
)
/**
 * lastIconName and lastIconHash are nullable, so a row can be stored without an icon name or hash.
 */
data class WatchState(
    @PrimaryKey @ColumnInfo(name = "ruleId") val ruleId: Long,
    @ColumnInfo(name = "packageName") val packageName: String,
    @ColumnInfo(name = "activityName") val activityName: String,
    @ColumnInfo(name = "iconPackPackage") val iconPackPackage: String,
    @ColumnInfo(name = "lastPackVersionCode") val lastPackVersionCode: Long,
    @ColumnInfo(name = "lastIconName") val lastIconName: String?,
    @ColumnInfo(name = "lastIconHash") val lastIconHash: String?,
    @ColumnInfo(name = "lastCheckedAt") val lastCheckedAt: Long,
)
