/*
 * Builds the list of installer choices shown to the user. The list starts with a default entry for
 * the system installer and, on API 24 and later, a Shizuku entry. These are followed by other
 * enabled installer apps sorted by label. The system installer is picked from installer activities
 * whose app carries system flags, and its package is left out of the app list so it does not
 * appear twice.
 */
package app.main

import dev.sytaTia.zalmeren.R
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ApplicationInfo
import android.os.Build
import app.iconpack.InstallerOption
import app.iconpack.InstallerSelection
import app.iconpack.ShizukuStatus
import app.iconpack2.InstallMethod

class InstallerAppsLoader(
    private val viewModel: ImportController,
) {

    suspend fun run(): List<InstallerOption> {
        val mgr = viewModel.installer
        // Keeps only activities whose app is a system app or an updated system app. An activity
        // whose app lookup throws is dropped.
        val installerInfos = mgr.installerActivities()
            .mapNotNull { ri ->
                val appInfo = runCatching {
                    (mgr.helper as PackageManager).getApplicationInfo(ri.activityInfo.packageName, 0)
                }.getOrNull()
                if (appInfo != null &&
                    (appInfo.flags and (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP or ApplicationInfo.FLAG_SYSTEM)) != 0
                ) {
                    ri
                } else null
            }
        // The first listed package found wins. If neither is found, the first system installer is
        // used. If there is none at all, the default entry gets no icon.
        val systemInstaller = listOf("com.google.android.packageinstaller", "com.android.packageinstaller")
            .firstNotNullOfOrNull { pkg ->
                installerInfos.firstOrNull { it.activityInfo.packageName == pkg }
            }
            ?: installerInfos.firstOrNull()
        val systemInstallerComponent = systemInstaller?.activityInfo?.let {
            ComponentName(it.packageName, it.name)
        }
        val options = buildList {
            add(InstallerOption(
                InstallerSelection(InstallMethod.SYSTEM, ""),
                (mgr.owner as Context).getString(R.string.installer_default),
                (mgr.owner as Context).getString(R.string.installer_default_desc),
                systemInstallerComponent?.packageName?.let { mgr.loadAppIcon(it) },
                true,
            ))
            // The Shizuku entry is added only on Android 7.0 (API 24) and later. Its icon is null
            // when no Shizuku package is found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                add(InstallerOption(
                    InstallerSelection(InstallMethod.SHIZUKU, ""),
                    (mgr.owner as Context).getString(R.string.install_method_shizuku),
                    (mgr.owner as Context).getString(R.string.install_method_shizuku_desc),
                    ShizukuStatus.findShizukuPackage((mgr.owner as Context))?.let { mgr.loadAppIcon(it) },
                    true,
                ))
            }
        }
        val systemPackage = systemInstallerComponent?.packageName
        // Other installer apps, listed after the built-in choices.
        val appOptions = mgr.installerActivities().asSequence()
            .filter { it.activityInfo != null }
            .filter { it.activityInfo.packageName != (mgr.owner as Context).packageName }
            .filter { it.activityInfo.packageName != systemPackage }
            .filter {
                runCatching { (mgr.helper as PackageManager).getApplicationInfo(it.activityInfo.packageName, 0).enabled }
                    .getOrDefault(false)
            }
            .distinctBy { it.activityInfo.packageName }
            .map {
                // Uses `InstallMethod.SYSTEM` with the app's package name, which sets it apart
                // from the default entry's empty package. The package name is also shown as the
                // description.
                InstallerOption(
                    InstallerSelection(InstallMethod.SYSTEM, it.activityInfo.packageName),
                    it.loadLabel((mgr.helper as PackageManager)).toString(),
                    it.activityInfo.packageName,
                    mgr.loadAppIcon(it.activityInfo.packageName),
                    true,
                )
            }
            .sortedWith { first, second -> first.label.compareTo(second.label, ignoreCase = true) }
            .toList()
        // The built-in choices always come before the app entries.
        return options + appOptions
    }
}
