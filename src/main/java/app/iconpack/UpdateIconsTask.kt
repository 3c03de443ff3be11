/*
 * Renders a single app with a request built for the main icon set, through an IconUpdateCallback
 * that wraps the caller's callback and, when a fallback set is given, a drawable loader for that
 * set.
 */
package app.iconpack

import app.effect2.IconSet
import app.launcher.AppInfo

class UpdateIconsTask(
    private val helper: IconRequestFactory,
    private val pack: IconSet,
    private val fallbackPack: IconSet?,
    private val app: AppInfo,
    private val callback: (ImageDecodeCallback, BitmapLoadOptions) -> Unit,
) {
    fun update() {
        val loader = helper.createRequest(pack)
        val fallbackLoader = fallbackPack?.let { helper.createDrawableLoader(it) }
        val wrapper = IconUpdateCallback(
            loader = fallbackLoader,
            callback = callback,
            tag = 2
        )
        loader.render(listOf<AppInfo>(app), wrapper)
    }
}
