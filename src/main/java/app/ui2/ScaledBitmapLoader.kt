/*
 * Returns the icon's bitmap from the shared pack icon cache. On a miss it loads the bitmap,
 * shrinks it when it is wider than size, and caches the result.
 */
package app.ui2

import android.graphics.Bitmap
import app.drawable.Icon
import kotlinx.coroutines.CoroutineScope

class ScaledBitmapLoader(
    private val cacheKey: AppBitmapCacheKey,
    private val source: Icon,
    private val size: Int
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return IconLoader.packIconCache.get<AppBitmapCacheKey, Bitmap>(cacheKey) ?:
        runCatching {
            source.loadBitmap().let { loaded ->
                loaded.takeIf { bmp -> bmp.width <= size }
                    ?: Bitmap.createScaledBitmap(loaded, size, size, true)
            }
        }.getOrNull()?.also { bmp ->
            IconLoader.packIconCache.put(cacheKey, bmp)
        }
    }
}
