package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "icon_suggestion_candidates",
    primaryKeys = ["suggestion_id", "icon_pack_package", "drawable_name"],
    foreignKeys = [ForeignKey(entity = IconSuggestion::class, parentColumns = ["id"], childColumns = ["suggestion_id"], onDelete = ForeignKey.CASCADE)]
)
/**
 * Keyed by suggestion, pack and drawable, so the same drawable from one pack appears once per
 * suggestion; rows go with their suggestion.
 */
data class IconSuggestionCandidate(
    @ColumnInfo(name = "suggestion_id", index = true) val suggestionId: Long,
    @ColumnInfo(name = "icon_pack_package") val iconPackPackage: String,
    @ColumnInfo(name = "drawable_name") val drawableName: String,
    @ColumnInfo(name = "icon_hash") val iconHash: String,
)
