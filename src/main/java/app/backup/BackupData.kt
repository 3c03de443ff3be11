package app.backup

import androidx.datastore.preferences.core.Preferences

/**
 * Everything a backup restores; prefs keeps each preference key with its stored value.
 */
data class BackupData(
    val profiles            : List< BackupProfile >,
    val prefs               : Map< Preferences.Key< * >, Any >,
    val packLabels          : Map< String, PackLabelRecord >,
    val colorPresets        : List< BackupColorPreset >,
    val modifierPresets     : List< BackupModifierPreset >
)
