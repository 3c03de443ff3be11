/*
 * Suspending handler that animates the source's primary animatable toward the target resolved from
 * the current and target states. It uses the source's animation spec and ignores the given scope.
 */
package app.render3

import app.picker.PickerFontFamily
import kotlinx.coroutines.CoroutineScope

/**
 * Animation handler for the primary layer
 */
class PrimaryLayerAnimation(
    val source: LayerSource,
    val scheme: PickerFontFamily
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without animating when the source has no primary animatable.
        val layer = source.primaryAnimatable ?: return
        layer.animateTo(
            scheme.primaryTarget.resolve(source.currentState, source.targetState),
            source.animationSpec
        )
    }

}
