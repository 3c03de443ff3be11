/*
 * Builds an IconSet from stored preferences by reading it through IconHelper.readSettings and, for
 * icon-pack sources, filling in the pack name kept under AppSettings.KEY_D. packDefaults forces
 * the icon-pack type on top of that result.
 */
package app.config

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.codec.IconHelper
import app.effect2.IconSet
import app.iconpack2.AppSettings
import app.iconpack2.IconPackType

/** Icon sets built from the stored settings. */
object IconSetFactory {
    /**
     * The icon set the settings describe, as IconHelper.readSettings reads it (this is its name where
     * AppListRepository calls it), with the pack named by KEY_D when the source is an icon pack;
     * [flag] as [IconSet.flag].
     */
    fun fromPreferences(preferences: Preferences, context: Context, flag: Boolean): IconSet {
        val set = IconHelper.readSettings(preferences, context, flag)
        // Other source types come back unchanged; a missing KEY_D value gives an empty pack name
        // rather than null.
        return if (set.type == IconPackType.ICON_PACK) set.copy(iconPackName = AppSettings.getString(preferences, AppSettings.KEY_D) ?: "") else set
    }

    /** The settings' icon set with an icon pack as its source, the base for rendering a pack's icon. */
    fun packDefaults(preferences: Preferences, context: Context): IconSet =
        fromPreferences(preferences, context, true).copy(type = IconPackType.ICON_PACK)
}
