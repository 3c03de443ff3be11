/*
 * Room row for a watch rule owned by a profile; its generated id is the ruleId that target rows
 * and suggestions refer to.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watch_rule")
data class WatchRule(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val watchAllPacks: Boolean,
    val completed: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val completedAt: Long? = null,
    @ColumnInfo(index = true) val profileId: Long,
)
