/*
 * Maps two Any? arguments to a result chosen by a fixed integer kind, acting as many different
 * two-argument lambdas. Most state branches ignore p1 and turn the state in p2 into a list, or a
 * call to f5.p_2.V, holding plain values; DispatchFunction1 reads some of these lists back in the
 * same order. Kinds 9 to 11 take an accumulator in p1 and a context element in p2, the shape of a
 * CoroutineContext fold step. Kinds 19, 22, 25, 27 and 28, along with the else branch, call a
 * content function with h0.b_2.J(1) and p1 as h0.s_2, then return Unit.
 */
package app.exception

import android.util.Log
import codec.SpecCodec
import editor.EditorFunctions
import editor.EditorPanel
import editor.EditorSheet
import editor.EditorState
import editor.EditorTarget
import editor.SpecPairState
import editor.TargetSelection
import app.iconpack2.IconPack
import model.ListItem
import model.Spec
import screens.Screens
import kotlin.coroutines.CoroutineContext

/**
 * kind picks the branch on each call; any value above 28 falls through to SecondaryContent.
 */
class DispatchFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Returns p1 as a Boolean and ignores p2.
        0 -> p1 as Boolean
        1 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        2 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        // Offset inside the available space, mirrored for the non-Ltr direction.
        3 -> Math.round((1 + (if ((p2 as r1.m_2) != r1.m_2.Ltr) -1.0f else 1.0f)) * ((p1 as Int) / 2.0f))
        // Mirror of kind 3. With p1 100, kind 4 gives 0 for Ltr and 100 otherwise, while kind 3
        // gives 100 for Ltr and 0 otherwise.
        4 -> Math.round((1 + (if ((p2 as r1.m_2) != r1.m_2.Ltr) 1.0f else -1.0f)) * ((p1 as Int) / 2.0f))
        5 -> {
            val state = p2 as F.E_2
            // Saves F.E_2 as two values, in the order DispatchFunction1 kind 2 reads them back.
            listOf(
                state.e.b.g(),
                state.e.c.g()
            )
        }
        6 -> (p1 as Int) + 1
        // Both arguments are ignored, and the result is always built from Y2.e_2.c(1).
        7 -> G.d_2(Y2.e_2.c(1))
        8 -> {
            val state = p2 as G.C_2
            // The order matches what DispatchFunction1 kind 4 reads back.
            listOf(
                state.d.b.g(),
                state.d.c.g()
            )
        }
        // Counts matching elements; a count of 0 yields the element itself.
        9 -> {
            val element = p2 as CoroutineContext.Element?
            if (element is G5.v_2) {
                // A non-Int accumulator, such as an element returned by an earlier step, counts as
                // 1, so a second match yields 2.
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else p1
        }
        // Keeps the first G5.v_2 seen. A non-null p1 wins; otherwise p2 is returned if it is a
        // G5.v_2. A non-null p1 of another type throws.
        10 -> (p1 as G5.v_2?) ?: (p2 as? G5.v_2)
        11 -> {
            val threadState = p1 as G5.y_2
            val element = p2 as? G5.v_2
            if (element != null) {
                // Each matching element writes its c(a) result into b and itself into c at the
                // same index d, then advances d, so b and c stay aligned. d must stay below both
                // array sizes, or the write throws.
                val value = element.c(threadState.a)
                val index = threadState.d
                threadState.b[index] = value
                threadState.d = index + 1
                threadState.c[index] = element
            }
            threadState
        }
        // An empty result from d() becomes null.
        12 -> (p2 as H.p0_2).d().takeIf { it.isNotEmpty() }
        13 -> {
            val state = p2 as I.c_2
            listOf(
                state.k(),
                state.d.c.g().coerceIn(-0.5f, 0.5f),
                state.m()
            )
        }
        14 -> {
            val position = p2 as M.I0_2
            listOf(
                position.a.g(),
                position.f.value == z.G0_2.Vertical
            )
        }
        15 -> {
            val pack = p1 as IconPack
            val exception = p2 as Exception
            // The failure is only logged; Unit is returned and the exception goes no further.
            Log.e("IconPackRepository", "Skipping malformed appfilter: ${pack.name}", exception)
            Unit
        }
        16 -> {
            val state = p2 as EditorState
            // Keys and values alternate. Enums are stored by ordinal, so reordering their
            // constants changes what saved values mean. A colorize layer with colors 1 and 2 and
            // amount 0.5 becomes "1,2;0.5;" followed by its encoded spec.
            f5.p_2.V(
                "edgeThreshold", state.edgeThreshold.g(),
                "edgeSmoothing", state.edgeSmoothing.g(),
                "edgeContrast", state.edgeContrast,
                "iconScale", state.iconScale.g(),
                "bgRemovalTolerance", state.bgRemovalTolerance.g(),
                "bgRemovalTargets", state.bgRemovalTargets.value,
                "autoCenter", state.autoCenter,
                "iconOffsetX", state.iconOffsetX.g(),
                "iconOffsetY", state.iconOffsetY.g(),
                "colorizeFlat", state.colorizeFlat,
                "colorizeLighten", state.colorizeLighten.value,
                "colorizeMonochrome", state.colorizeMonochrome,
                "colorizeInverse", state.colorizeInverse,
                "colorizerMode", state.colorizerMode.value.ordinal,
                "colorizerGradientType", state.colorizerGradientType.value.ordinal,
                "colorizerGradientColors", state.colorizerGradientColors.value,
                "colorizerGradientPositions", state.colorizerGradientPositions.value,
                "colorizerGradientAngle", state.colorizerGradientAngle.g(),
                // Each layer is stored as "colors;amount;spec".
                "colorizeLayers", state.colorizeLayers.value.map { layer ->
                    listOf(layer.colors.joinToString(","), layer.amount).joinToString(";") + ";" +
                            SpecCodec.encode(layer.spec)
                },
                "iconShape", state.iconShape.ordinal,
                "shapeCrop", state.shapeCrop,
                "shapeColor", A0.W_2.G(state.shapeColor.value.a),
                "shapeColorizerMode", state.shapeColorizerMode.value.ordinal,
                "shapeGradientType", state.shapeGradientType.value.ordinal,
                "shapeGradientColors", state.shapeGradientColors.value,
                "shapeGradientPositions", state.shapeGradientPositions.value,
                "shapeGradientAngle", state.shapeGradientAngle.g(),
                "shapeScale", state.shapeScale.g(),
                "outlineMode", state.outlineMode.ordinal,
                "outlineWidth", state.outlineWidth.g(),
                "outlineColor", A0.W_2.G(state.outlineColor.value.a),
                "outlineColorizerMode", state.outlineColorizerMode.value.ordinal,
                "outlineGradientType", state.outlineGradientType.value.ordinal,
                "outlineGradientColors", state.outlineGradientColors.value,
                "outlineGradientPositions", state.outlineGradientPositions.value,
                "outlineGradientAngle", state.outlineGradientAngle.g(),
                "shadowEnabled", state.shadowEnabled,
                "shadowBlur", state.shadowBlur.g(),
                "shadowDistance", state.shadowDistance.g(),
                "shadowAngle", state.shadowAngle.g(),
                "shadowAllDirections", state.shadowAllDirections,
                "shadowColor", A0.W_2.G(state.shadowColor.value.a),
                "shadowColorizerMode", state.shadowColorizerMode.value.ordinal,
                "shadowGradientType", state.shadowGradientType.value.ordinal,
                "shadowGradientColors", state.shadowGradientColors.value,
                "shadowGradientPositions", state.shadowGradientPositions.value,
                "shadowGradientAngle", state.shadowGradientAngle.g(),
                "shadowOpacity", state.shadowOpacity.g()
            )
        }
        17 -> t5.a_2.b0(((p2 as h0.a0<*>).value as A0.x_2).a)
        18 -> SpecCodec.encode(p2 as Spec)
        19 -> {
            EditorPanel.Content(h0.b_2.J(1), p1 as h0.s_2)
            Unit
        }
        20 -> Screens.encodeTarget((p2 as TargetSelection).target())
        // A null value in the holder gives null instead of an encoded target.
        21 -> ((p2 as h0.a0<*>).value as EditorTarget?)?.let { Screens.encodeTarget(it) }
        22 -> {
            EditorSheet.Content(h0.b_2.J(1), p1 as h0.s_2)
            Unit
        }
        23 -> {
            val pair = p2 as SpecPairState
            // Holds four values in a fixed order: first value, first spec encoded, second spec
            // encoded, then second value. Any reader must follow this order.
            f5.p_2.V(
                pair.firstValue.g(),
                SpecCodec.encode(pair.firstSpec.value),
                SpecCodec.encode(pair.secondSpec.value),
                pair.secondValue.g()
            )
        }
        // Each element is converted by EditorFunctions(22), and the results are joined with commas
        // in the set's iteration order.
        24 -> (p2 as Set<*>).joinToString(",", transform = EditorFunctions(22) as (Any?) -> CharSequence)
        25 -> {
            P2.B_2.s(h0.b_2.J(1), p1 as h0.s_2)
            Unit
        }
        26 -> (p2 as ListItem).source.key
        27 -> {
            Y2.e_2.i(h0.b_2.J(1), p1 as h0.s_2)
            Unit
        }
        28 -> {
            Screens.PrimaryContent(h0.b_2.J(1), p1 as h0.s_2)
            Unit
        }
        else -> {
            Screens.SecondaryContent(h0.b_2.J(1), p1 as h0.s_2)
            Unit
        }
    }
}
