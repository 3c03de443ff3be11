/*
 * Acts as a two-argument callback whose behaviour is chosen by kind. Kind 10 treats target as an
 * IconPackManager and the arguments as a pack name and a drawable prefix, and returns drawables
 * keyed by day 1 to 31. Any other kind treats target as MainViewModel2 and publishes (p1, p2) as
 * the build progress. Arguments and target are cast without checks, so passing the wrong types
 * throws ClassCastException.
 */
package app.iconpack

import android.graphics.drawable.Drawable
import app.launcher.ResourceLoader
import app.main.MainViewModel2

/**
 * The two cases of app.compose.layout.LambdaDispatcher that the pack build runs, moved out of that
 * R8-merged class while its other cases wait on their screens: 6 publishes the build progress
 * (done, total) on the view model, 10 loads a pack's calendar day drawables.
 */
class PackBuildDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The result is a Map<Int, Drawable> for kind 10 and Unit for every other kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 10 is matched explicitly; every other kind falls to the progress branch, not just
        // 6.
        when (kind) {
            10 -> {
                // Loads the drawables for 1..31 from the pack; missing ones fall back to the first found.
                val pack = p1 as String
                val prefix = p2 as String
                val iconPackManager = target as IconPackManager
                val drawables = LinkedHashMap<Int, Drawable>()
                // Indices run from 1 to 31 inclusive.
                for (i in 1 until 32) {
                    val name = prefix + i
                    // The alternate name is tried only when it differs from the plain name.
                    val altName = prefix + i.toString().padStart(2, '0')
                    // The pack's resources are fetched again for each index. When they are null,
                    // both lookups are skipped and that index stays unmapped.
                    val resources = iconPackManager.getStore().getResourcesForPackage(pack)
                    var drawable: Drawable? = if (resources == null) {
                        null
                    } else {
                        ResourceLoader.loadDrawable(resources, resources.getIdentifier(name, "drawable", pack))
                    }
                    if (drawable == null) {
                        drawable = if (altName != name && resources != null) {
                            ResourceLoader.loadDrawable(resources, resources.getIdentifier(altName, "drawable", pack))
                        } else {
                            null
                        }
                    }
                    if (drawable != null) {
                        drawables[i] = drawable
                    }
                }
                // If no index produced a drawable, an empty map is returned instead.
                val fallback = drawables.values.firstOrNull() ?: return emptyMap<Int, Drawable>()
                // putIfAbsent fills only the missing indices, so every index from 1 to 31 ends up
                // mapped.
                for (i in 1 until 32) {
                    drawables.putIfAbsent(i, fallback)
                }
                return drawables
            }
            else -> {
                (target as MainViewModel2).buildProgress.value = Pair(p1 as Int, p2 as Int)
                return Unit
            }
        }
    }
}
