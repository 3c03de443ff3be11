/*
 * Reads the remembered installer choice from a preferences snapshot into an InstallerSelection.
 */
package app.typeface.creator

import androidx.datastore.preferences.core.Preferences
import app.iconpack.InstallerSelection
import app.iconpack2.InstallMethod
import app.main.INSTALLER_PACKAGE
import app.main.INSTALLER_TYPE

/**
 * The installer choice remembered in the settings (the method's ordinal and the external
 * installer's component, as MainViewModel2 saves them). R8 had merged this into TypefaceCreator's
 * companion; it stands here on its own so that the install jobs that read it do not wait on the rest
 * of that class (see excluded-sources.txt).
 */
object InstallerPreferences {
    // An unknown or missing ordinal falls back to the system installer; no component reads as "".
    @JvmStatic fun readPreferences(prefs: Preferences): InstallerSelection {
        val fallback = InstallMethod.SYSTEM
        // The stored value is an enum ordinal, so reordering InstallMethod's entries changes what
        // saved choices mean. A value of another type stored under the key would throw at the
        // cast.
        val format = (InstallMethod.entries.getOrNull(prefs[INSTALLER_TYPE] as Int? ?: fallback.ordinal) ?: fallback) as InstallMethod
        return InstallerSelection(format, prefs[INSTALLER_PACKAGE] ?: "")
    }
}
