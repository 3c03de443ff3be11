/*
 * Runs the suspend loader that loaderState holds at call time against the fixed iconSet and stores
 * the returned bitmap in bitmapState, so replacing the loader affects the next load.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.effect2.IconSet
import kotlinx.coroutines.CoroutineScope

internal class BitmapStateLoader2(private val iconSet: IconSet, private val loaderState: MutableState<suspend (IconSet) -> Bitmap>, private val bitmapState: MutableState<Bitmap>) {

    suspend fun load(scope: CoroutineScope) {
        bitmapState.value = loaderState.value(iconSet)
    }
}
