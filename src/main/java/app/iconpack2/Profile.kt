/*
 * Room table of named profiles, each tied to a pack label.
 */
package app.iconpack2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id 0 lets Room generate the key on insert.
 */
@Entity(tableName = "Profile")
data class Profile(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val description: String = "",
    val packLabel: String,
    val prefsSnapshot: String = "",
    val hasUnbuiltChanges: Boolean = false,
    val hideMissingPackWarning: Boolean = false
)
