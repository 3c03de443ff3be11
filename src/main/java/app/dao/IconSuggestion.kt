/*
 * Room entity for a stored icon suggestion, naming one component and owned by a watch rule.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a rule cascades to its suggestions and, through them, to their candidate rows.
 */
@Entity(
    tableName = "icon_suggestion",
    foreignKeys = [ForeignKey(entity = WatchRule::class, parentColumns = ["id"], childColumns = ["ruleId"], onDelete = ForeignKey.CASCADE)]
)
/**
 * An id of 0 lets Room generate the key on insert; createdAt defaults to the time the object is
 * built.
 */
data class IconSuggestion(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "ruleId", index = true) val ruleId: Long,
    @ColumnInfo(name = "packageName") val packageName: String,
    @ColumnInfo(name = "activityName") val activityName: String,
    @ColumnInfo(name = "createdAt") val createdAt: Long = System.currentTimeMillis(),
)
