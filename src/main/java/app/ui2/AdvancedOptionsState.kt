/*
 * Immutable snapshot of advanced icon options: a primary and a secondary source, each with its own
 * pack type, image edit, archive entry and pack name, plus a shared font, rendering flags,
 * fallback, colour, and colorizer, background and outline styles.
 */
package app.ui2

import app.effect2.ColorizerStyle
import app.iconpack2.ArchiveEntry
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType

/**
 * As a data class, two snapshots are equal when every field is equal, and copy() changes single
 * options while keeping the rest.
 */
data class AdvancedOptionsState(
    val primarySource: IconPackType, val primaryImageEdit: ImageEditType, val primaryTextType: ArchiveEntry, val primaryIconPack: String,
    val textFont: String,
    val secondarySource: IconPackType, val secondaryImageEdit: ImageEditType, val secondaryTextType: ArchiveEntry, val secondaryIconPack: String,
    val useVector: Boolean, val useMaterialYou: Boolean, val useThemed: Boolean,
    val retrieveCalendarIcons: Boolean,
    val overrideIcon: Boolean,
    val fallbackSource: FallbackSource, val iconColor: androidx.compose.ui.graphics.Color,
    val colorizerStyle: ColorizerStyle, val backgroundStyle: ColorizerStyle, val outlineStyle: ColorizerStyle,
    val outlineAdd: Boolean, val outlineWidth: Float
)
