/*
 * Gathers the parts of one backup: profiles, keyed prefs and pack labels, and color and modifier
 * presets.
 */
package app.backup

data class BackupData(
    val profiles            : List< BackupProfile >,
    val prefs               : Map< String, BackupPref >,
    val packLabels          : Map< String, PackLabelRecord >,
    val colorPresets        : List< BackupColorPreset >,
    val modifierPresets     : List< BackupModifierPreset >
)
