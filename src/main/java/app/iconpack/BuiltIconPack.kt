package app.iconpack

import android.net.Uri
import app.launcher.AppInfo
import app.prefs.PreferenceKeys

/**
 * An icon-pack APK that has been built and waits to be installed: where the file is, the package it
 * installs as, and the profile and settings it was built from.
 *
 * canBeInstalled is false when a pack of the same package is installed with another signature, so
 * it must be replaced rather than updated. profileApps are the apps the pack was built for;
 * preservedRows are the extra rows kept beside them when the profile is saved after the build.
 */
class BuiltIconPack(
    val uri: Uri,
    val packageName: String,
    val canBeInstalled: Boolean,
    val profileId: Long,
    val label: String,
    val preferences: PreferenceKeys,
    val profileApps: List<AppInfo>,
    val preservedRows: List<Any>,
)
