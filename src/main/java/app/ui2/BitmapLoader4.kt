/*
 * Loads a bitmap for an optional icon: with no icon it returns null at once, otherwise it runs
 * FetchCoroutine on the Default dispatcher.
 */
package app.ui2

import android.graphics.Bitmap
import app.drawable.Icon
import app.effect2.IconSet
import app.main.GlobalOptionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoader4(private val icon: Icon?, private val viewModel: GlobalOptionsViewModel) {
    suspend fun load(iconSet: IconSet): Bitmap? {
        val currentIcon = icon ?: return null
        return withContext(Dispatchers.Default) {
            FetchCoroutine(viewModel, currentIcon, iconSet).run()
        }
    }
}
