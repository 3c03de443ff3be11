package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the rule deletes its suggestions; rule_id is indexed so the cascade and the relation
 * lookups avoid a full scan.
 */
@Entity(
    tableName = "icon_suggestions",
    foreignKeys = [ForeignKey(entity = WatchRule::class, parentColumns = ["id"], childColumns = ["rule_id"], onDelete = ForeignKey.CASCADE)]
)
data class IconSuggestion(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "rule_id", index = true) val ruleId: Long,
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "activity_name") val activityName: String,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
)
