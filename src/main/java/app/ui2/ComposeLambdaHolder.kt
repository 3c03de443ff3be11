package app.ui2

import android.content.Context
import android.content.res.Resources

/**
 * Shared holder for three callbacks selected by [kind]: 0 fills a lazy row,
 * 1 handles picked uris, 2 draws a box with an animated check mark.
 */
class ComposeLambdaHolder : (Any?) -> Unit {
    @JvmField
    val kind: Int

    @JvmField
    val handler: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val label: Any?

    @JvmField
    val state: androidx.compose.runtime.State

    @JvmField
    val source: Any?

    @JvmField
    val resources: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val holder: Any?

    constructor(
        handler: kotlinx.coroutines.CoroutineScope,
        extra: MessageSink,
        label: String,
        state: androidx.compose.runtime.MutableState,
        source: Context,
        resources: Resources,
        callback: androidx.compose.runtime.MutableState,
        holder: androidx.compose.runtime.MutableState,
    ) {
        // kind selects the branch in invoke and must match how the fields were filled, because
        // every field is cast back by position.
        kind = 1
        this.handler = handler
        this.extra = extra
        this.label = label
        this.state = state
        this.source = source
        this.resources = resources
        this.callback = callback
        this.holder = holder
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as F.h_2
                val list = (state as androidx.compose.runtime.MutableState).value as List<*>
                val itemKey = B5.v_2(26)
                val size = list.size
                val keyLambda = M.P_2(23, itemKey, list)
                val contentType = ItemContentType(13, list)
                val itemContent = ItemRowContent(
                    list,
                    extra as Int?,
                    source as Set<*>,
                    label as String,
                    resources as Set<*>,
                    callback as (Any?, Any?, Any?) -> Any?,
                    1
                )
                scope.o(size, keyLambda, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, itemContent))
                val count = holder as h0.f0_2
                // The trailing "more" item is added only when count is above zero and a handler
                // was supplied.
                if (count.g() > 0) {
                    val onMore = handler as (() -> Any?)?
                    if (onMore != null) {
                        val moreContent = M.E0_2(10, onMore, count)
                        A0.M_2.E(scope, "more", androidx.compose.runtime.internal.ComposableLambdaImpl(1016951021, true, moreContent), 2)
                    }
                }
            }
            1 -> {
                val uris = arg as List<*>
                // An empty pick launches no task.
                if (uris.isNotEmpty()) {
                    val task = UriImportTask(
                        extra as MessageSink,
                        label as String,
                        state as androidx.compose.runtime.MutableState,
                        uris,
                        source as Context,
                        resources as Resources,
                        callback as androidx.compose.runtime.MutableState,
                        holder as androidx.compose.runtime.MutableState,
                        null
                    )
                    // The import runs on the given coroutine scope instead of the draw or compose
                    // thread.
                    B5.F_2.v(handler as kotlinx.coroutines.CoroutineScope, null, task, 3)
                }
            }
            else -> {
                val drawScope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
                val fillColor = ((handler as androidx.compose.runtime.State).value as androidx.compose.ui.graphics.Color).a
                val borderColor = (state.value as androidx.compose.ui.graphics.Color).a
                val cornerRadius = drawScope.u(app.ui3.V_2.c)
                val stroke = extra as androidx.compose.ui.graphics.drawscope.Stroke
                val strokeWidth = stroke.a
                val halfStroke = strokeWidth / 2.0f
                // The packed size holds the width in its high 32 bits, and that width is used as
                // the square box side.
                val boxSize = Float.fromBits((drawScope.e() shr 32).toInt())
                val sameColor = androidx.compose.ui.graphics.Color.c(fillColor, borderColor)
                val fill = C0.g_2.a
                // With matching colours, one filled rounded rect covers the whole box, so no
                // border is drawn.
                if (sameColor) {
                    A0.M_2.C(
                        drawScope, fillColor, 0L,
                        (boxSize.toRawBits().toLong() shl 32) or (boxSize.toRawBits().toLong() and 0xffffffffL),
                        (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL),
                        fill, 0.0f, 226
                    )
                } else {
                    // Filled inner box, then the border stroked along its middle.
                    val innerTopLeft = (strokeWidth.toRawBits().toLong() shl 32) or (strokeWidth.toRawBits().toLong() and 0xffffffffL)
                    // With stroke 2 and box 24, the inner fill is 20 wide at offset 2, and the
                    // border path is 22 wide at offset 1. The stroke therefore straddles the path
                    // and stays inside the box.
                    val innerSize = boxSize - 2 * strokeWidth
                    // The radius is clamped at zero so a stroke wider than the corner radius
                    // cannot yield a negative radius.
                    val innerRadius = Math.max(0.0f, cornerRadius - strokeWidth)
                    A0.M_2.C(
                        drawScope, fillColor, innerTopLeft,
                        (innerSize.toRawBits().toLong() and 0xffffffffL) or (innerSize.toRawBits().toLong() shl 32),
                        (innerRadius.toRawBits().toLong() and 0xffffffffL) or (innerRadius.toRawBits().toLong() shl 32),
                        fill, 0.0f, 224
                    )
                    val borderTopLeft = (halfStroke.toRawBits().toLong() and 0xffffffffL) or (halfStroke.toRawBits().toLong() shl 32)
                    val borderSize = boxSize - strokeWidth
                    // Width and height are packed as the same value because the box is square.
                    val borderPacked = (borderSize.toRawBits().toLong() and 0xffffffffL) or (borderSize.toRawBits().toLong() shl 32)
                    val borderRadius = cornerRadius - halfStroke
                    A0.M_2.C(
                        drawScope, borderColor, borderTopLeft, borderPacked,
                        (borderRadius.toRawBits().toLong() shl 32) or (borderRadius.toRawBits().toLong() and 0xffffffffL),
                        stroke, 0.0f, 224
                    )
                }
                val checkColor = ((source as androidx.compose.runtime.State).value as androidx.compose.ui.graphics.Color).a
                val checkFraction = ((resources as v.l0_2).v_3.value as Number).toFloat()
                val centerFraction = ((label as v.l0_2).v_3.value as Number).toFloat()
                val width = Float.fromBits((drawScope.e() shr 32).toInt())
                val midX = Z.d_2.x(0.4f, 0.5f, centerFraction)
                val midY = Z.d_2.x(0.7f, 0.5f, centerFraction)
                val startY = Z.d_2.x(0.5f, 0.5f, centerFraction)
                val endY = Z.d_2.x(0.3f, 0.5f, centerFraction)
                val cache = holder as app.ui3.P_2
                // The path is reset before every draw. Otherwise segments from earlier frames
                // would pile up.
                cache.a.f()
                val checkPath = cache.a
                checkPath.c(0.2f * width, startY * width)
                checkPath.b(midX * width, midY * width)
                checkPath.b(0.8f * width, width * endY)
                val pathMeasure = cache.b
                pathMeasure.b(checkPath)
                val pathToDraw = cache.c
                // The output path is cleared because the segment call appends to it.
                pathToDraw.f()
                // Only the part of the check mark up to the animated fraction is drawn.
                pathMeasure.a(0.0f, pathMeasure.a.length * checkFraction, pathToDraw)
                A0.M_2.y(drawScope, cache.c, checkColor, 0.0f, callback as androidx.compose.ui.graphics.drawscope.Stroke, 52)
            }
        }
    }

    constructor(
        handler: androidx.compose.runtime.State,
        state: androidx.compose.runtime.State,
        extra: androidx.compose.ui.graphics.drawscope.Stroke,
        source: androidx.compose.runtime.State,
        resources: v.l0_2,
        label: v.l0_2,
        callback: androidx.compose.ui.graphics.drawscope.Stroke,
        holder: app.ui3.P_2,
    ) {
        kind = 2
        this.handler = handler
        this.state = state
        this.extra = extra
        this.source = source
        this.resources = resources
        this.label = label
        this.callback = callback
        this.holder = holder
    }

    constructor(
        handler: (() -> Any?)?,
        state: androidx.compose.runtime.MutableState,
        extra: Int?,
        source: Set<*>,
        label: String,
        resources: Set<*>,
        callback: (Any?, Any?, Any?) -> Any?,
        holder: h0.f0_2,
    ) {
        kind = 0
        this.handler = handler
        this.state = state
        this.extra = extra
        this.source = source
        this.label = label
        this.resources = resources
        this.callback = callback
        this.holder = holder
    }
}
