/*
 * Acts as one function object with two roles, picked by an integer tag that the public
 * constructors set. Tag 0 fills a lazy grid with theme preset items. Tag 1 writes scale, alpha and
 * transform origin into a graphics layer. The private constructor keeps every argument in an
 * untyped field, and invoke casts them back, so each public constructor's argument order must
 * match the casts in its branch.
 */
package app.ui2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import data.ThemeStore

@Suppress("UNCHECKED_CAST")
class AlphaAnimationBinder private constructor(
    private val type: Int,
    private val source: Any?,
    private val owner: Any?,
    private val flag: Boolean,
    private val extras: Any?,
    private val handler: Any?,
) : (Any?) -> Unit {

    constructor(
        items: List<ThemePreset>,
        store: ThemeStore,
        enabled: Boolean,
        previews: Map<*, *>,
        onSelect: (ThemePreset) -> Unit,
    ) : this(0, items, store, enabled, previews, onSelect)

    /**
     * The flag field holds reduceMotion; the transition state goes to source, the origin to owner,
     * scale to extras and alpha to handler.
     */
    constructor(
        reduceMotion: Boolean,
        transitionState: MutableTransitionState<Boolean>,
        transformOrigin: MutableState<TransformOrigin>,
        scale: State<Float>,
        alpha: State<Float>,
    ) : this(1, transitionState, transformOrigin, reduceMotion, scale, alpha)

    override fun invoke(p1: Any?) {
        // The argument is cast to the scope type its branch expects, so passing a
        // GraphicsLayerScope to a tag 0 binder throws ClassCastException.
        if (type == 0) {
            val items = source as List<ThemePreset>
            val store = owner as ThemeStore
            val previews = extras as Map<*, *>
            val onSelect = handler as (ThemePreset) -> Unit
            (p1 as LazyGridScope).items(items, key = { it.id }) { item ->
                PresetGridItem(item, store, flag, previews, onSelect)
            }
        } else {
            val layer = p1 as GraphicsLayerScope
            val transitionState = source as MutableTransitionState<Boolean>
            val scale = extras as State<Float>
            val alpha = handler as State<Float>
            // Without animation the layer jumps straight to the visible or hidden values.
            layer.scaleX = if (!flag) scale.value else if (transitionState.targetState) 1.0f else 0.8f
            layer.scaleY = if (!flag) scale.value else if (transitionState.targetState) 1.0f else 0.8f
            layer.alpha = if (!flag) alpha.value else if (transitionState.targetState) 1.0f else 0.0f
            // The origin is read from the MutableState on each invocation, so a later change to it
            // applies on the next layer update.
            layer.transformOrigin = (owner as MutableState<TransformOrigin>).value
        }
    }
}
