/*
 * Declares the two suspending render operations the icon watch uses, each returning a nullable
 * bitmap: one draws an existing icon in a style, the other draws an app's icon from a given pack
 * drawable.
 */
package app.main

import android.graphics.Bitmap
import app.drawable.Icon
import app.drawable.ResourceDrawable
import app.effect2.IconSet
import app.launcher.AppInfo

/** Renders the icons the icon watch compares: a given icon, or an app's icon from a pack drawable. */
interface WatchedIconRenderer {
    suspend fun renderIcon(icon: Icon, style: IconSet): Bitmap?

    suspend fun renderAppIcon(app: AppInfo, style: IconSet, drawable: ResourceDrawable): Bitmap?
}
