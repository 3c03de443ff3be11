/*
 * Builds one request from the helper for the icon set and loads an icon for each app, keeping only
 * non-null icons in app order.
 */
package app.iconpack

import app.drawable.BitmapIcon2
import app.effect2.IconSet
import app.launcher.AppInfo

class AppIconLoader(
    private val helper: IconRequestFactory,
    private val pack: IconSet,
    private val apps: List<AppInfo>,
) {
    fun load(): List<BitmapIcon2> {
        val loader = helper.createRequest(pack)
        val list = ArrayList<BitmapIcon2>()
        for (app in apps) {
            val icon = loader.loadIcon(app)
            if (icon != null) list.add(icon)
        }
        return list
    }
}
