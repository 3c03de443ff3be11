/*
 * Runs one of three behaviours when invoked, chosen by the kind that each constructor sets. Kind 0
 * reads a list from state and passes its size with key, content-type and row lambdas to scope.o.
 * Kind 1 turns a non-empty list of uris into a UriImportTask. Any other kind draws a rounded box
 * and part of a check-mark path. The eight untyped fields mean different things per kind, so
 * invoke casts each back to the type its constructor took. The argument must have the type the
 * kind expects, or the first cast fails.
 */
package app.ui2

import android.content.Context
import android.content.res.Resources

/**
 * Shared holder for three callbacks selected by [kind]: 0 fills a lazy row,
 * 1 handles picked uris, 2 draws a box with an animated check mark.
 */
class ComposeLambdaHolder : (Any?) -> Unit {
    /**
     * Set only by the constructors, to 0, 1 or 2 depending on the overload; invoke treats any
     * value other than 0 and 1 as the drawing branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds an optional no-argument function for kind 0, the B5.C_2 passed along with the import
     * task for kind 1, and the fill-colour state for kind 2.
     */
    @JvmField
    val handler: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val label: Any?

    @JvmField
    val state: h0.Y0_2

    /**
     * Kind 0 keeps a Set here, kind 1 a Context and kind 2 the check-mark colour state; resources,
     * label, callback and holder are reused across kinds in the same way.
     */
    @JvmField
    val source: Any?

    @JvmField
    val resources: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val holder: Any?

    constructor(
        handler: B5.C_2,
        extra: MessageSink,
        label: String,
        state: h0.a0,
        source: Context,
        resources: Resources,
        callback: h0.a0,
        holder: h0.a0,
    ) {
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
                // The list is read on every call, so the size passed on matches the state's
                // current value.
                val list = (state as h0.a0).value as List<*>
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
                scope.o(size, keyLambda, contentType, p0.d_2(itemContent, true, 2039820996))
                val count = holder as h0.f0_2
                // A0.M_2.E is called with key "more" only when holder's g() is above zero and
                // handler is not null; otherwise nothing follows the rows.
                if (count.g() > 0) {
                    val onMore = handler as (() -> Any?)?
                    if (onMore != null) {
                        val moreContent = M.E0_2(10, onMore, count)
                        A0.M_2.E(scope, "more", p0.d_2(moreContent, true, 1016951021), 2)
                    }
                }
            }
            1 -> {
                val uris = arg as List<*>
                // An empty uri list starts nothing; otherwise every stored field plus the uris
                // goes into one UriImportTask, handed to B5.F_2.v together with handler.
                if (uris.isNotEmpty()) {
                    val task = UriImportTask(
                        extra as MessageSink,
                        label as String,
                        state as h0.a0,
                        uris,
                        source as Context,
                        resources as Resources,
                        callback as h0.a0,
                        holder as h0.a0,
                        null
                    )
                    B5.F_2.v(handler as B5.C_2, null, task, 3)
                }
            }
            else -> {
                val drawScope = arg as C0.d_2
                val fillColor = ((handler as h0.Y0_2).value as A0.x_2).a
                val borderColor = (state.value as A0.x_2).a
                val cornerRadius = drawScope.u(app.ui3.V_2.c)
                val stroke = extra as C0.h_2
                val strokeWidth = stroke.a
                val halfStroke = strokeWidth / 2.0f
                // Only the high 32 bits of e() are read, so both sides of the box use that one
                // value and the box is square.
                val boxSize = Float.fromBits((drawScope.e() shr 32).toInt())
                val sameColor = A0.x_2.c(fillColor, borderColor)
                val fill = C0.g_2.a
                // When fill and border colours match, one full-size rounded shape at offset 0 is
                // drawn in the fill colour and no separate border is drawn.
                if (sameColor) {
                    // Each packed Long puts the same float's bits in both halves, so x equals y
                    // for the size and for the corner radius.
                    A0.M_2.C(
                        drawScope, fillColor, 0L,
                        (boxSize.toRawBits().toLong() shl 32) or (boxSize.toRawBits().toLong() and 0xffffffffL),
                        (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL),
                        fill, 0.0f, 226
                    )
                } else {
                    // Filled inner box, then the border stroked along its middle.
                    val innerTopLeft = (strokeWidth.toRawBits().toLong() shl 32) or (strokeWidth.toRawBits().toLong() and 0xffffffffL)
                    // For boxSize 24 and strokeWidth 2, the fill starts at (2, 2) with size 20 and
                    // the border path starts at (1, 1) with size 22, so a 2-wide stroke centred on
                    // it spans 0 to 24.
                    val innerSize = boxSize - 2 * strokeWidth
                    // Clamped at zero, so a corner radius smaller than the stroke (for example 1
                    // with stroke 2) yields 0 instead of a negative radius.
                    val innerRadius = Math.max(0.0f, cornerRadius - strokeWidth)
                    A0.M_2.C(
                        drawScope, fillColor, innerTopLeft,
                        (innerSize.toRawBits().toLong() and 0xffffffffL) or (innerSize.toRawBits().toLong() shl 32),
                        (innerRadius.toRawBits().toLong() and 0xffffffffL) or (innerRadius.toRawBits().toLong() shl 32),
                        fill, 0.0f, 224
                    )
                    val borderTopLeft = (halfStroke.toRawBits().toLong() and 0xffffffffL) or (halfStroke.toRawBits().toLong() shl 32)
                    val borderSize = boxSize - strokeWidth
                    val borderPacked = (borderSize.toRawBits().toLong() and 0xffffffffL) or (borderSize.toRawBits().toLong() shl 32)
                    val borderRadius = cornerRadius - halfStroke
                    A0.M_2.C(
                        drawScope, borderColor, borderTopLeft, borderPacked,
                        (borderRadius.toRawBits().toLong() shl 32) or (borderRadius.toRawBits().toLong() and 0xffffffffL),
                        stroke, 0.0f, 224
                    )
                }
                val checkColor = ((source as h0.Y0_2).value as A0.x_2).a
                val checkFraction = ((resources as v.l0_2).v_3.value as Number).toFloat()
                val centerFraction = ((label as v.l0_2).v_3.value as Number).toFloat()
                val width = Float.fromBits((drawScope.e() shr 32).toInt())
                // Each check-mark coordinate comes from Z.d_2.x given a fixed value, 0.5 and
                // centerFraction; every point is then multiplied by width, so the mark scales with
                // the box.
                val midX = Z.d_2.x(0.4f, 0.5f, centerFraction)
                val midY = Z.d_2.x(0.7f, 0.5f, centerFraction)
                val startY = Z.d_2.x(0.5f, 0.5f, centerFraction)
                val endY = Z.d_2.x(0.3f, 0.5f, centerFraction)
                // The path objects come from holder and are reused on every draw rather than
                // allocated here, and f() is called on them before new content is written.
                val cache = holder as app.ui3.P_2
                cache.a.f()
                val checkPath = cache.a
                checkPath.c(0.2f * width, startY * width)
                checkPath.b(midX * width, midY * width)
                checkPath.b(0.8f * width, width * endY)
                val pathMeasure = cache.b
                pathMeasure.b(checkPath)
                val pathToDraw = cache.c
                pathToDraw.f()
                // Only the part of the check mark up to the animated fraction is drawn.
                pathMeasure.a(0.0f, pathMeasure.a.length * checkFraction, pathToDraw)
                // callback holds the stroke used for the check mark, separate from extra, which
                // strokes the border.
                A0.M_2.y(drawScope, cache.c, checkColor, 0.0f, callback as C0.h_2, 52)
            }
        }
    }

    /**
     * Drawing overload that sets kind 2: source carries the check colour, resources the fraction
     * of the path drawn, and label the fraction passed to Z.d_2.x.
     */
    constructor(
        handler: h0.Y0_2,
        state: h0.Y0_2,
        extra: C0.h_2,
        source: h0.Y0_2,
        resources: v.l0_2,
        label: v.l0_2,
        callback: C0.h_2,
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

    /**
     * List overload that sets kind 0; state must hold a List, because invoke reads and casts it on
     * each call.
     */
    constructor(
        handler: (() -> Any?)?,
        state: h0.a0,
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
