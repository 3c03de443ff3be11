/*
 * Room table of named payloads tagged with a schema version.
 */
package app.iconpack2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lastUsedAt defaults to createdAt, the construction time in milliseconds.
 */
@Entity(tableName = "ModifierPreset")
data class ModifierPreset(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val payload: String,
    val schemaVersion: Int,
    val createdAt: Long = System.currentTimeMillis(),
    val lastUsedAt: Long = createdAt
)
