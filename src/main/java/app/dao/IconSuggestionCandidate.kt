/*
 * Room entity listing the candidate icons offered for one suggestion, removed together with that
 * suggestion.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * With this composite key, one suggestion can hold a given pack and drawable pair only once, so
 * inserting a duplicate pair for it conflicts.
 */
@Entity(
    tableName = "icon_suggestion_candidate",
    primaryKeys = ["suggestionId", "iconPackPackage", "drawableName"],
    foreignKeys = [ForeignKey(entity = IconSuggestion::class, parentColumns = ["id"], childColumns = ["suggestionId"], onDelete = ForeignKey.CASCADE)]
)
/**
 * iconHash is stored with each row but is not part of the key.
 */
data class IconSuggestionCandidate(
    @ColumnInfo(name = "suggestionId", index = true) val suggestionId: Long,
    @ColumnInfo(name = "iconPackPackage") val iconPackPackage: String,
    @ColumnInfo(name = "drawableName") val drawableName: String,
    @ColumnInfo(name = "iconHash") val iconHash: String,
)
