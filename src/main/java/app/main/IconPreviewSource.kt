package app.main

import android.graphics.Bitmap
import app.drawable.Icon
import app.effect2.IconSet
import app.launcher.AppInfo

/** Renders the preview bitmaps of the options screens: a source icon, or an app's icon. */
interface IconPreviewSource {
    /** [source] drawn with the effects of [options]. */
    suspend fun renderSource(source: Icon, options: IconSet): Bitmap?

    /** The icon of [icon] built with [options] and styled with [target]. */
    suspend fun renderIcon(icon: AppInfo, options: IconSet, target: IconSet): Bitmap?
}
