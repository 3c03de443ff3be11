/*
 * Queries the package manager once for each theme action and merges the answering packages. Each
 * package then becomes an IconPack with its label, version and icon resource.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import app.iconpack2.IconPack

/**
 * Lists the icon packs installed on the device: packages with an activity answering one of the
 * launcher theme actions icon packs declare.
 */
class IconPackCatalog(private val context: Context) {

    /**
     * One entry per pack package, in the order the actions and activities are found; a package
     * that vanished during the scan is skipped.
     */
    fun loadIconPacks(): List<IconPack> {
        val packageManager = context.packageManager
        // A LinkedHashSet drops packages that answer several actions while keeping the order they
        // were first found in.
        val packageNames = LinkedHashSet<String>()
        for (action in ICON_PACK_ACTIONS) {
            for (info in packageManager.queryIntentActivities(Intent(action), PackageManager.GET_META_DATA)) {
                packageNames.add(info.activityInfo.packageName)
            }
        }
        return packageNames.mapNotNull { packageName ->
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                // PackageInfo.applicationInfo can be null, in which case it is fetched directly.
                val applicationInfo = packageInfo.applicationInfo ?: packageManager.getApplicationInfo(packageName, 0)
                // PackageInfoCompat reads the long version code on every API level. A missing
                // versionName becomes an empty string.
                IconPack(
                    packageName,
                    packageManager.getApplicationLabel(applicationInfo).toString(),
                    PackageInfoCompat.getLongVersionCode(packageInfo),
                    packageInfo.versionName ?: "",
                    applicationInfo.icon,
                    false
                )
            } catch (_: PackageManager.NameNotFoundException) {
                // A package uninstalled between the query and this lookup throws
                // NameNotFoundException and is dropped.
                null
            }
        }
    }

    /**
     * A package with an activity for any one of these actions counts as a pack.
     */
    companion object {
        /** Theme actions of the launchers whose icon-pack format (appfilter.xml) packs follow. */
        val ICON_PACK_ACTIONS: List<String> = listOf(
            "org.adw.launcher.THEMES",
            "com.novalauncher.THEME",
            "com.teslacoilsw.launcher.THEME",
            "com.gau.go.launcherex.theme",
            "com.anddoes.launcher.THEME"
        )
    }
}
