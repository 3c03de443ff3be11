/*
 * Loads an installed package's icon from the package manager as a 96×96 ImageBitmap. A null
 * packageName, or any exception thrown while looking up or converting the icon, yields null.
 */
package app.ui2

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

class AppIconLoader2(private val context: Context, private val packageName: String?) :
    suspend (CoroutineScope) -> ImageBitmap? {
    override suspend operator fun invoke(scope: CoroutineScope): ImageBitmap? =
        packageName?.let { packageName ->
            runCatching {
                context.packageManager.getApplicationIcon(packageName).toBitmap(96, 96).asImageBitmap()
            }.getOrNull()
        }
}
