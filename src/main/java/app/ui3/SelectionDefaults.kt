/*
 * Provides default padding, sizes and per-item shapes for a row of selection items, plus two
 * composable helpers. `itemShape` trims the resolved corner shape by position, so only the first
 * and last items keep rounded outer corners. `checkIcon` builds a checkmark vector once, caches it
 * and draws it at the large size. `animateVisibility` shows the default content with a fade and
 * scale-in entry. Both composables register a restart lambda with the same arguments so the
 * runtime can call them again.
 */
package app.ui3

import composable.ComposableLambda
import composable.ComposableLambdas
import graphics.Colors
import graphics.Graphics
import graphics.Shape
import graphics.SolidColor
import internals.IconCache
import java.util.ArrayList
import lambdas.RestartCallback
import modifier.Modifiers
import runtime.Composer
import shape.CornerBasedShape
import spacing.PaddingValues
import spacing.RestartLambda
import tokens.DefaultColors
import tokens.MotionKey
import transition.EnterTransition
import transition.ExitTransitions
import transition.ScaleSpec
import transition.TransitionData
import transition.Transitions
import vector.LineTo
import vector.MoveTo
import vector.PathNodes
import vector.RelativeLineTo
import vector.VectorBuilder
import vector.VectorDefaults

/** Default padding, sizes, item shapes and check icon for selection items. */
object SelectionDefaults {
    /**
     * Horizontal padding is fixed at 12, and top and bottom come from the button spacing defaults.
     */
    val contentPadding: PaddingValues = PaddingValues(12f, ButtonSpacing.contentPadding.top, 12f, ButtonSpacing.contentPadding.bottom)
    val sizeSmall: Float = DefaultColors.sizeSmall
    val sizeLarge: Float = DefaultColors.sizeLarge

    /** Shape of the item at [index] of [count]: only the outer corners of the first and last items stay rounded. */
    @JvmStatic
    fun itemShape(index: Int, count: Int, composer: Composer): Shape {
        val base = ShapeResolver.resolve(DefaultColors.corner, composer) as CornerBasedShape
        // A single item keeps the full base shape, and this check comes before the index checks.
        if (count == 1) {
            return base
        }
        // The first item keeps its rounded corners on one side and the last item on the other.
        // Every middle index, as well as any index out of range, gets a plain rectangle. With
        // count 3, index 1 is a rectangle.
        if (index == 0) {
            val zero = CornerSizes.zero
            return CornerBasedShape.copy(base, null, zero, zero, null, 9)
        }
        if (index == count - 1) {
            val zero = CornerSizes.zero
            return CornerBasedShape.copy(base, zero, null, null, zero, 6)
        }
        return Graphics.rectangleShape
    }

    // ── Check icon ────────────────────────────────────────────────────────────
    /** The checkmark tick icon, built once and cached. */
    fun checkIcon(i: Int, composer: Composer) {
        composer.startRestartGroup(-1273041460)
        // When the group can be skipped, nothing is drawn and the composer jumps to the group end.
        if (composer.shouldExecute(1 and i, (i and 3) != 2)) {
            var icon = IconCache.check
            // The vector is built only once, on the first call, and later calls reuse the cached
            // icon.
            if (icon == null) {
                val builder = VectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fillType = VectorDefaults.fillType
                val fill = SolidColor(Colors.black)
                val list = ArrayList<Any>(32)
                // Path commands in a 24×24 viewport trace the tick's outline and then close it.
                list.add(MoveTo(9.0f, 16.17f))
                list.add(LineTo(4.83f, 12.0f))
                list.add(RelativeLineTo(-1.42f, 1.41f))
                list.add(LineTo(9.0f, 19.0f))
                list.add(LineTo(21.0f, 7.0f))
                list.add(RelativeLineTo(-1.41f, -1.41f))
                list.add(PathNodes.close)
                VectorBuilder.addPath(builder, list, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
                icon = builder.build()
                IconCache.check = icon
            }
            IconComposables.icon(icon, null, androidx.compose.foundation.layout.d_2.m(Modifiers.empty, sizeLarge), 0L, composer, 0x30, 0x08)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda holds the same `i`, so a recomposition redraws the icon with
            // identical arguments.
            scope.block = RestartLambda(this, i, 26)
        }
    }

    // ── Icon ──────────────────────────────────────────────────────────────────
    /**
     * Shows the default content with a fade and scale-in enter transition while [visible];
     * [content] is only carried over to the restart of a skipped group.
     */
    fun animateVisibility(visible: Boolean, content: ComposableLambda, composer: Composer, i: Int) {
        composer.startRestartGroup(-657462570)
        // Records whether `visible` changed since the last composition, and this decides whether
        // the body can be skipped.
        val dirty = i or (if (composer.changed(visible)) 4 else 2) or 0x1b0
        val shown: ComposableLambda
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            shown = MotionSpecs.defaultContent
            composer.startReplaceGroup(-1416240287)
            val exit = ExitTransitions.none
            val enter = Transitions.fadeIn(MotionSpecs.spec(MotionKey.DefaultEffects, composer), 2)
            // The entry adds a scale from 0 about a transform origin of (0, 1) to the fade-in, and
            // there is no exit transition.
            val origin = Graphics.transformOrigin(0.0f, 1.0f)
            val spatialSpec = MotionSpecs.spec(MotionKey.FastSpatial, composer)
            androidx.compose.animation.b_2.d(
                visible, null,
                enter.plus(EnterTransition(TransitionData(null, null, null, ScaleSpec(0.0f, origin, spatialSpec), null, 55))), exit, null,
                ComposableLambdas.remember(2059591811, ContentLambda(4), composer), composer, dirty and 0xe or 0x30000, 18
            )
            composer.endReplaceGroup(false)
        } else {
            composer.skipToGroupEnd()
            // A skipped composition keeps the caller's content for the restart. An executed one
            // passes the default content instead.
            shown = content
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartCallback(i, 5, this, shown, visible)
        }
    }
}
