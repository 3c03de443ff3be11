/*
 * Wraps a Context and asks it for its package manager on every access, instead of storing the
 * manager.
 */
package app.typeface.creator

import android.content.Context
import android.content.pm.PackageManager

/**
 * Holds the application context for the loaders that read installed apps (the launcher app list,
 * the icon watch), and hands out the package manager of that context.
 */
class ContextHolder(val context: Context) {
    val packageManager: PackageManager
        get() = context.packageManager
}
