/*
 * Parses a JSON array of presets into GradientPreset values, dropping bad entries one at a time
 * and returning an empty list if the whole parse throws.
 */
package app.iconpack2

import android.graphics.Color
import org.json.JSONArray

object GradientPresetLoader {
    @Volatile
    internal var cache: List<GradientPreset>? = null

    fun parsePresets(json: String): List<GradientPreset> {
        return runCatching {
            val array = JSONArray(json)
            val result = mutableListOf<GradientPreset>()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                // org.json gives an empty string for a missing name, so absent and blank names
                // both skip the entry.
                val name = obj.optString("name")?.takeIf { it.isNotBlank() } ?: continue
                val colorsArr = obj.optJSONArray("colors") ?: continue
                val colors = mutableListOf<Int>()
                for (j in 0 until colorsArr.length()) {
                    val hex = colorsArr.optString(j)
                    runCatching {
                        // Only strings starting with '#' reach parseColor; any that it rejects are
                        // caught and left out.
                        if (hex.trim().startsWith("#")) {
                            Color.parseColor(hex.trim())
                        } else null
                    }.getOrNull()?.let { colors.add(it) }
                }
                if (colors.size in 2..10) {
                    result.add(GradientPreset(name, colors.toList()))
                }
            }
            // Names are unique in the result: for a repeated name, only the first valid entry is
            // kept.
            result.toList().let { all ->
                buildList {
                    val seen = hashSetOf<String>()
                    for (item in all) {
                        if (seen.add(item.name)) add(item)
                    }
                }
            }
        }.getOrDefault(emptyList())
    }
}
