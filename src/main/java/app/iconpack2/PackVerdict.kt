/*
 * Room table with one verdict row per package name.
 */
package app.iconpack2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows default to verdict "unknown" and checkedAt 0.
 */
@Entity(tableName = "PackVerdict")
data class PackVerdict(
    @PrimaryKey val packageName: String,
    val verdict: String = "unknown",
    val label: String = "",
    val seenInstalled: Boolean = false,
    val checkedAt: Long = 0
)
