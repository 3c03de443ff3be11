/*
 * Suspending handler that animates the source's secondary animatable toward the target resolved
 * from the current and target states. It uses the source's animation spec and ignores the given
 * scope.
 */
package app.render3

import app.picker.PickerFontFamily
import kotlinx.coroutines.CoroutineScope

/**
 * Animation handler for the secondary layer
 */
class SecondaryLayerAnimation(
    val source: LayerSource,
    val scheme: PickerFontFamily
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without animating when the source has no secondary animatable.
        val layer = source.secondaryAnimatable ?: return
        layer.animateTo(
            scheme.secondaryTarget.resolve(source.currentState, source.targetState),
            source.animationSpec
        )
    }

}
