/*
 * Reports whether Shizuku can be used, as a ShizukuState. getShizukuStatus probes the binder first
 * and falls back to findShizukuPackage to tell an absent service from a stopped one. It checks
 * version and permission only once the binder responds.
 */
package app.iconpack

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import rikka.shizuku.Shizuku

object ShizukuStatus {

    @JvmField val shizukuPackageNames = listOf("moe.shizuku.privileged.api", "af.shizuku.plus.api")

    fun findShizukuPackage(context: Context): String? {
        val pm = context.packageManager

        // The package that declares the API permission is taken first; a failed lookup yields null
        // and moves on to the known names.
        runCatching {
            pm.getPermissionInfo("moe.shizuku.manager.permission.API_V23", 0).packageName
        }.getOrNull()?.let { return it }

        shizukuPackageNames.forEach { name ->
            runCatching {
                pm.getApplicationInfo(name, 0)
                // getApplicationInfo throws when the package is absent, and runCatching swallows
                // that; on success this return leaves findShizukuPackage, not just the loop.
                return name
            }
        }

        return null
    }

    fun getShizukuStatus(context: Context): ShizukuState {

        if (Build.VERSION.SDK_INT < 24) return ShizukuState.UNSUPPORTED

        return try {
            val binder = Shizuku.getBinder()
            val running = binder != null && binder.pingBinder()
            // A responding binder counts as installed even when no known package is found.
            val installed = running || findShizukuPackage(context) != null

            when {
                !installed -> ShizukuState.NOT_INSTALLED
                !running -> ShizukuState.NOT_RUNNING
                Shizuku.isPreV11() -> ShizukuState.OUTDATED
                Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED -> ShizukuState.READY
                else -> {
                    // Permission results are cached on the bridge once queried.
                    val granted = Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
                    if (granted) {
                        ShizukuState.READY
                    } else {
                        val denied = Shizuku.shouldShowRequestPermissionRationale()
                        if (denied) ShizukuState.PERMISSION_DENIED else ShizukuState.PERMISSION_REQUIRED
                    }
                }
            }

        } catch (e: Throwable) {

            // Any Throwable from the probes, errors included, is reported as ERROR instead of
            // propagating.
            ShizukuState.ERROR
        }
    }

}
