/*
 * Produces an app's icon as a bitmap. It returns the copy in appIconCache for the key if there is
 * one, and otherwise renders the icon and caches the result.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.launcher.AppInfo

class LoadIconBitmapJob(
    private val key: AppBitmapCacheKey,
    private val drawable: AppInfo,
    private val size: Int
) {
    fun run(): Bitmap? {
        val cache = appIconCache
        cache.get(key)?.let { return it }
        // Never scale a small icon up past its own width
        val target = drawable.icon.intrinsicWidth.let { if (it in 1..<size) it else size }
        // Locking the drawable stops concurrent jobs from rendering the same icon at once.
        return synchronized(drawable.icon) {
            drawable.icon.toBitmap(target, target)
        }?.also { cache.put(key, it) }
    }
}
