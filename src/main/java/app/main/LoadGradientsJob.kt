/*
 * Parses the gradient presets from the assets once per process, caches them on
 * GradientPresetLoader, and publishes them to the view model's sourceState.
 */
package app.main

import app.iconpack2.GradientPresetLoader
import java.io.BufferedReader
import java.io.InputStreamReader

/** Gradient presets, read from `assets/gradients.json`. */
class LoadGradientsJob(private val vm: MainViewModel) {
    fun run() {
        val assets = vm.context.assets
        // Double-checked caching: the unlocked read skips the lock once a cache exists, and the
        // second check inside the lock keeps two threads from both parsing the asset.
        val gradients = GradientPresetLoader.cache ?: synchronized(GradientPresetLoader) {
            GradientPresetLoader.cache ?: run {
                val raw = runCatching {
                    BufferedReader(InputStreamReader(assets.open("gradients.json"), Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
                        .use { reader -> reader.readText() }
                }.getOrDefault("")
                GradientPresetLoader.parsePresets(raw).also { GradientPresetLoader.cache = it }
            }
        }
        vm.sourceState.value = gradients
    }
}
