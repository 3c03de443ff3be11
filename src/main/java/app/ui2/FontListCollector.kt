/*
 * Loads the system font list on the IO dispatcher and publishes it as the produced state's value.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import app.effect2.FontChoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontListCollector : suspend (ProduceStateScope<List<FontChoice>>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<List<FontChoice>>) {
        state.value = withContext(Dispatchers.IO) { SystemFontLoader.load() }
    }
}
