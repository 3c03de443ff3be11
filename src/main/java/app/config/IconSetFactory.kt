package app.config

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.Preferences
import app.effect2.IconSet
import app.iconpack2.AppSettings
import app.iconpack2.ArchiveEntry
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType

/** Icon sets built from the stored settings. */
object IconSetFactory {
    /**
     * The icon set the settings describe: the source type and its text (KEY_A, KEY_D), the edit
     * type, the text type and text, the icon and background colours (the theme's icon colour when
     * none is stored) and the layer matching; [flag] as [IconSet.flag]. Enums are read by
     * ordinal, an unknown one as its default.
     */
    fun fromPreferences(preferences: Preferences, context: Context, flag: Boolean): IconSet {
        val type = IconPackType.entries.getOrNull(AppSettings.getInt(preferences, AppSettings.KEY_A, AppSettings.DEFAULT_MODE.ordinal))
            ?: AppSettings.DEFAULT_MODE
        val editType = ImageEditType.entries.getOrNull(AppSettings.getInt(preferences, AppSettings.IMAGE_EDIT_TYPE, AppSettings.DEFAULT_IMAGE_EDIT_TYPE.ordinal))
            ?: AppSettings.DEFAULT_IMAGE_EDIT_TYPE
        val archiveEntry = ArchiveEntry.entries.getOrNull(AppSettings.getInt(preferences, AppSettings.archiveEntryKey, AppSettings.DEFAULT_ARCHIVE_ENTRY.ordinal))
            ?: AppSettings.DEFAULT_ARCHIVE_ENTRY
        val foreground = AppSettings.getInt(preferences, AppSettings.PRIMARY_COLOR, AppSettings.defaultPrimaryColor(preferences, context).toArgb())
        val background = AppSettings.getInt(preferences, AppSettings.SECONDARY_COLOR, 0)
        return IconSet(
            type,
            editType,
            archiveEntry,
            AppSettings.getString(preferences, AppSettings.ARCHIVE_ENTRY_NAME) ?: "",
            foreground,
            background,
            AppSettings.getBoolean(preferences, AppSettings.MATCH_LAYER_COLORS, false),
            AppSettings.getBoolean(preferences, AppSettings.MATCH_LAYER_SHAPES, false),
            AppSettings.getBoolean(preferences, AppSettings.MATCH_BACKGROUND, false),
            flag,
            backgroundFill = AppSettings.getInt(preferences, AppSettings.BACKGROUND_FILL, background),
            styleName = AppSettings.getString(preferences, AppSettings.STYLE_NAME) ?: "",
            iconPackName = if (type == IconPackType.ICON_PACK) AppSettings.getString(preferences, AppSettings.KEY_D) ?: "" else "",
            fallbackMode = AppSettings.DEFAULT_STYLE
        )
    }

    /** The settings' icon set with an icon pack as its source, the base for rendering a pack's icon. */
    fun packDefaults(preferences: Preferences, context: Context): IconSet =
        fromPreferences(preferences, context, true).copy(type = IconPackType.ICON_PACK)
}
