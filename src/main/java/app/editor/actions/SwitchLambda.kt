/*
 * Implements one Function1 whose behaviour is chosen by the integer kind fixed at construction,
 * with four captured values whose meaning differs per kind. Each invoke casts its argument and the
 * captured values to the types that kind expects and runs one branch. The branches sum item
 * extents, build and store an input session, react to an activity result, and fill list and grid
 * scopes. Others draw a hatched selection frame with labels, sample a bitmap pixel, apply a
 * decoded preset, rescale or place a selector, or step animation and scroll frames. Shared state
 * changes only through the captured refs and state holders.
 */
package app.editor.actions

import A0.M_2
import A0.W_2
import H.L_2
import H.N_2
import H.c0_2
import H.t0_2
import H.u0_2
import H.v0_2
import L4.C1_2
import L4.ImportController
import L4.f1_2
import M.J_2
import M.P_2
import M.e0_2
import M.s0_2
import M4.InstallerSelection
import R0.q0_2
import X4.A0_2
import X4.ActionCallback3
import X4.Da
import X4.K_2
import X4.MessageSink
import X4.U7
import X4.W7
import X4.m4_2
import X4.yb
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import f1.O_2
import h0.I_2
import h0.Y0_2
import h0.a0
import kotlin.jvm.internal.Ref
import app.zalmeren.ui.RoundingUtils
import v.H_2
import x.D0_2
import z.G0_2
import z.N0_2
import z.h1_2

class SwitchLambda : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke: 0 to 18 each have their own branch, and every other value,
     * including negatives, falls through to the last one.
     */
    val kind: Int

    /**
     * The four captured values are untyped, and each branch casts them to different types, so a
     * value's role depends entirely on kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int,
    ) {
        // Primary constructor: the arguments are stored as given, with kind passed last.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind to 0 and stores switchValue as the fourth value, which branch 0 casts to
     * ListCursor to read its orientation.
     */
    constructor(
        first: ArrayList<Int>?,
        second: Ref.IntRef,
        third: List<Any?>,
        fourth: Int,
        switchValue: ListCursor,
    ) {
        this.kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = switchValue
    }

    /**
     * Same fields as the primary constructor, but the list comes first in the parameter order, so
     * callers must match positions carefully when choosing between the two.
     */
    constructor(
        third: List<Any?>,
        first: Any?,
        second: Any?,
        fourth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * Returns Unit for most kinds; kind 1 returns the L_2 it builds and kind 2 returns a new J_2.
     * A p1 or captured value of the wrong type throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?): Any {
        val unit = Unit
        // Copying the fields into locals lets every branch refer to them uniformly through the
        // same short names.
        val fourthArg = fourth
        val secondArg = second
        val thirdArg = third
        val firstArg = first
        return when (kind) {
            0 -> {
                // Kind 0: adds up the main-axis extents of every item reported by measureResult.e
                // and records the total in the optional list.
                val measureResult = p1 as t0_2
                val layoutInfo = measureResult.e
                // A missing layout info yields zero items, so the loop is skipped and a sum of 0
                // is still recorded.
                val itemCount: Int = if (layoutInfo != null) layoutInfo.a() else 0
                var sum: Int = 0
                var i: Int = 0
                while (i < itemCount) {
                    // Item extent along the main axis: low half of the packed size when vertical, high half otherwise
                    val value: Long = if ((fourthArg as ListCursor).q == G0_2.Vertical) {
                        val layoutInfo2 = measureResult.e
                        // Example: a packed value 0x0000006400000032 gives an extent of 50 (low
                        // half) when vertical and 100 (high half) otherwise; a null layout info
                        // contributes 0.
                        val at: Long = if (layoutInfo2 != null) layoutInfo2.b(i) else 0L
                        (at and ((1L shl 32) - 1))
                    } else {
                        val layoutInfo3 = measureResult.e
                        val at2: Long = if (layoutInfo3 != null) layoutInfo3.b(i) else 0L
                        (at2 shr 32)
                    }
                    val extent: Int = value.toInt()
                    sum = sum + extent
                    i = i + 1
                }
                // The sum list is optional; when it is null the total is computed and then
                // dropped.
                val sums = firstArg as ArrayList<Int>?
                if (sums != null) {
                    sums.add(sum)
                }
                // Advances the shared counter by one per call until it reaches the list size,
                // after which it stays put. Example: with 3 items the counter goes 0, 1, 2, 3 and
                // then remains 3.
                if ((secondArg as Ref.IntRef).element != (thirdArg as List<*>).size) {
                    (secondArg as Ref.IntRef).element = (secondArg as Ref.IntRef).element + 1
                }
                unit
            }
            1 -> {
                // Kind 1: builds a u0_2 from the second, third and fourth values, stores it in the
                // holder's c field, then wraps the holder in L_2 as the return value.
                val effectScope = p1 as I_2
                val lazyItemScopeImpl = u0_2(
                    (secondArg as N_2),
                    (thirdArg as q0_2),
                    (fourthArg as v0_2)
                )
                val holder = firstArg as c0_2
                holder.c = lazyItemScopeImpl
                L_2(1, holder)
            }
            2 -> {
                // Kind 2: only acts when textFieldState.b() is true; otherwise it just returns a
                // fresh J_2.
                val effectScope = p1 as I_2
                val textFieldState = firstArg as e0_2
                if (textFieldState.b()) {
                    // The ref is created empty and handed to the callback before the session
                    // exists. It is filled only after platformService.f returns, so anything
                    // reading it during that call sees null.
                    val objectRef = Ref.ObjectRef<k1.E_2>()
                    val multiActionLambda = M.i_2(
                        textFieldState.d, textFieldState.v,
                        objectRef, 3
                    )
                    val inputService = secondArg as k1.y_2
                    val platformService = inputService.a
                    platformService.f(
                        thirdArg as k1.x_2,
                        fourthArg as k1.k,
                        multiActionLambda,
                        textFieldState.w
                    )
                    // The same session instance is published in three places: inputService.b, the
                    // ref captured by the callback, and textFieldState.e.
                    val session = k1.E_2(inputService, platformService)
                    inputService.b.set(session)
                    objectRef.element = session
                    textFieldState.e = session
                }
                J_2()
            }
            3 -> {
                // Kind 3: on RESULT_OK it reads a profile id from the intent; on any other result
                // it only reacts to a true sessionLost extra.
                val activityResult = p1 as g.a_2
                val resultCode = activityResult.o
                val intent = activityResult.p
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent makes profileId null, and a missing extra gives the default
                    // -1. Both fail the check below, so neither yo nor the import is triggered.
                    val profileId = intent?.getLongExtra(
                        "profileId", -1L
                    )
                    if (profileId != null && profileId >= 0L) {
                        yb.o(firstArg as View)
                        (secondArg as ImportController).n(profileId)
                    }
                } else if (intent?.getBooleanExtra(
                        "sessionLost", false
                    ) == true
                ) {
                    (thirdArg as MessageSink).a((fourthArg as Context).getString(2131755119))
                }
                unit
            }
            4 -> {
                // Kind 4: fills the grid scope with one entry per list element, passing the count,
                // a key provider built from O4.h_2(11), K_2 info and a composable built over the
                // list and the two sets.
                val gridScope = p1 as k
                val stableIdKeyProvider = O4.h_2(11)
                val list = thirdArg as List<Any?>
                val count = list.size
                val lazyItemsProvider = P_2(
                    2, stableIdKeyProvider,
                    list
                )
                // The composable's content is X4.L_2 with selector 0. Kinds 9 and 11 reuse X4.L_2
                // with selectors 2 and 3 and different captured arguments.
                val defaultIntentInfo = K_2(0, list)
                val set = firstArg as Set<Any?>
                val secondSet = secondArg as Set<Any?>
                val composableLambda = p0.d_2(
                    X4.L_2(
                        list, set,
                        secondSet,
                        (fourthArg as A0.x_2), 0
                    ),
                    true, -1117249557
                )
                gridScope.p(
                    count,
                    lazyItemsProvider,
                    defaultIntentInfo,
                    composableLambda
                )
                unit
            }
            5 -> {
                // Kind 5: fills the background with colors.b, and when a rectangle is present,
                // draws over it. The overlay is hatched and framed, with pixel distance labels on
                // each side and a centred width×height label.
                val drawScope = p1 as C0.d_2
                // One unit passed through drawScope.u; it is reused below as the hatch line width
                // and the label outline stroke width.
                val barEnd = drawScope.u(1f)
                val colors = thirdArg as X4.C_2
                X4.B_2.d(
                    drawScope,
                    colors.b
                )
                // A null rectangle leaves only the background fill drawn.
                val rect = secondArg as Rect?
                if (rect != null) {
                    val bitmap = firstArg as Bitmap
                    val fullW = bitmap.width.toFloat()
                    val fullH = bitmap.height.toFloat()

                    // Map the bitmap-space rectangle onto the canvas size
                    val l = Float.fromBits((drawScope.e() shr 32).toInt()) * (rect.left / fullW)
                    // Example: with a high half of 1000, a bitmap width of 2000 and rect.left of
                    // 500, l becomes 1000 × 0.25 = 250; top, right and bottom scale the same way.
                    val t = Float.fromBits((drawScope.e() and 0xFFFFFFFFL).toInt()) * (rect.top / fullH)
                    val r = Float.fromBits((drawScope.e() shr 32).toInt()) * (rect.right / fullW)
                    val b = Float.fromBits((drawScope.e() and 0xFFFFFFFFL).toInt()) * (rect.bottom / fullH)

                    val centerX = (l + r) / 2f
                    val centerY = (t + b) / 2f

                    val zoomLabel = Z.g_2.z(11)
                    val zoomLabelStyle = j1.e_2.c
                    // The label style built here is shared by the four distance labels and the
                    // size label, so changing it affects all five.
                    val labelStyle = O_2(
                        colors.d,
                        zoomLabel, null, zoomLabelStyle, 0L, 0, 0L, 16777180
                    )

                    val drawContext = drawScope.x()
                    // The value captured before drawing is handed back through drawContext.A after
                    // the hatching, or through v.i_2.i if the hatching throws. Both paths run
                    // before the exception propagates.
                    val previousSize = drawContext.q()
                    drawContext.i().n()
                    // Hatch the selected area with diagonal lines, clipped to it
                    val diagonalSpan = try {
                        (drawContext.p as A.b_2).l(l, t, r, b, 1)
                        val step = drawScope.u(7f)
                        val span = b - t
                        // Each line runs from (startX, b) to (startX + span, t), so its horizontal
                        // and vertical travel are equal. Starting at l - span ensures the
                        // lower-left corner is covered. Example: l=10, r=50, t=0, b=20 gives span
                        // 20, with lines starting at x = -10, -10+step and so on while below 50.
                        var startX = l - span
                        while (startX < r) {
                            // Offsets are packed as two float bit patterns: x in the high 32 bits
                            // and y in the low 32 bits. The same layout is used for every position
                            // and size below.
                            val start = (startX.toRawBits().toLong() shl 32) or
                                (b.toRawBits().toLong() and 0xFFFFFFFFL)
                            val end = ((startX + span).toRawBits().toLong() shl 32) or
                                (t.toRawBits().toLong() and 0xFFFFFFFFL)
                            M_2.w(
                                drawScope, colors.f, start, end, barEnd, 0, 496
                            )
                            startX += step
                        }
                        // The try expression yields the span, b - t, which becomes the frame's
                        // height.
                        span
                    } catch (e1: Throwable) {
                        v.i_2.i(drawContext, previousSize)
                        throw e1
                    }
                    drawContext.i().l()
                    drawContext.A(previousSize)

                    val frameTopLeft = (l.toRawBits().toLong() shl 32) or
                        (t.toRawBits().toLong() and 0xFFFFFFFFL)
                    val frameSize = ((r - l).toRawBits().toLong() shl 32) or
                        (diagonalSpan.toRawBits().toLong() and 0xFFFFFFFFL)
                    val frameStrokeWidth = drawScope.u(1.5f)
                    val frameStroke = C0.h_2(frameStrokeWidth, 0f, 0, 0, null, 30)
                    // The frame outlines exactly the mapped rectangle, with a stroke of 1.5 units
                    // scaled through drawScope.u.
                    M_2.A(drawScope, colors.e, frameTopLeft, frameSize, 0f, frameStroke, 104)

                    // Distances from the selection to each bitmap edge
                    val leftPx = rect.left
                    // Distances are in bitmap pixels, taken from the unscaled rect, while the
                    // labels are placed in canvas coordinates. Zero distances are skipped, so a
                    // selection touching an edge shows no label there.
                    val rightPx = bitmap.width - rect.right
                    val topPx = rect.top
                    val botPx = bitmap.height - rect.bottom
                    val textPaint = (fourthArg as f1.M_2)
                    if (leftPx > 0) {
                        // Horizontal distance labels sit at centerY: the left one spans 0 to l,
                        // and the right one spans r to the high half of drawScope.e().
                        RoundingUtils.N(drawScope, 0f, l, centerY, leftPx.toString(), colors.d, labelStyle, textPaint)
                    }
                    if (rightPx > 0) {
                        RoundingUtils.N(
                            drawScope, r, Float.fromBits((drawScope.e() shr 32).toInt()), centerY,
                            rightPx.toString(), colors.d, labelStyle, textPaint
                        )
                    }
                    if (topPx > 0) {
                        // Vertical distance labels sit at centerX: the top one spans 0 to t, and
                        // the bottom one spans b to the low half of drawScope.e().
                        RoundingUtils.d0(drawScope, 0f, t, centerX, topPx.toString(), colors.d, labelStyle, textPaint)
                    }
                    if (botPx > 0) {
                        RoundingUtils.d0(
                            drawScope, b, Float.fromBits((drawScope.e() and 0xFFFFFFFFL).toInt()), centerX,
                            botPx.toString(), colors.d, labelStyle, textPaint
                        )
                    }

                    // Example: a 120 by 80 selection produces the text 120×80.
                    val wh = rect.width().toString() + "×" + rect.height().toString()
                    val layout = f1.M_2.a(
                        textPaint, f1.g_2(wh),
                        labelStyle
                    )
                    val labelPadH = drawScope.u(6f)
                    val labelPadV = drawScope.u(3f)
                    val labelSize = layout.c
                    val labelW = (labelSize shr 32).toInt().toFloat()
                    // Centres the label on the selection. Example: a label 40 wide at centerX 100
                    // starts at x=80, its background starts at 80 - labelPadH, and the background
                    // is 40 + 2·labelPadH wide.
                    val labelX = centerX - labelW / 2f
                    val bgLeft = labelX - labelPadH
                    val labelH = (labelSize and 0xFFFFFFFFL).toInt().toFloat()
                    val labelY = centerY - labelH / 2f
                    val bgTop = labelY - labelPadV
                    val bgWidth = labelPadH * 2f + labelW
                    val bgHeight = 2f * labelPadV + labelH
                    val cornerPx = drawScope.u(4f)
                    // The corner radius packs the same value into both halves, giving equal x and
                    // y radii.
                    val corner = (cornerPx.toRawBits().toLong() shl 32) or
                        (cornerPx.toRawBits().toLong() and 0xFFFFFFFFL)
                    // Filled rounded background in colors.a, drawn before the outline and the text
                    // so that both appear on top of it.
                    M_2.C(
                        drawScope,
                        colors.a,
                        (bgLeft.toRawBits().toLong() shl 32) or (bgTop.toRawBits().toLong() and 0xFFFFFFFFL),
                        (bgWidth.toRawBits().toLong() shl 32) or (bgHeight.toRawBits().toLong() and 0xFFFFFFFFL),
                        corner, null, 0f, 240
                    )
                    val outlineTopLeft = (bgLeft.toRawBits().toLong() shl 32) or
                        (bgTop.toRawBits().toLong() and 0xFFFFFFFFL)
                    val outlineSize = (bgWidth.toRawBits().toLong() shl 32) or
                        (bgHeight.toRawBits().toLong() and 0xFFFFFFFFL)
                    val outlineCornerPx = drawScope.u(4f)
                    val outlineStroke = C0.h_2(barEnd, 0f, 0, 0, null, 30)
                    // Outline in colors.d over the same bounds as the background, using the
                    // unit-wide stroke from barEnd.
                    M_2.C(
                        drawScope, colors.d,
                        outlineTopLeft,
                        outlineSize,
                        (outlineCornerPx.toRawBits().toLong() and 0xFFFFFFFFL) or
                            (outlineCornerPx.toRawBits().toLong() shl 32),
                        outlineStroke, 0f, 224
                    )
                    // The text is drawn last, at the unpadded label origin, so it sits inside the
                    // padded background.
                    f1.E_2.d(
                        drawScope,
                        layout,
                        (labelX.toRawBits().toLong() shl 32) or (labelY.toRawBits().toLong() and 0xFFFFFFFFL)
                    )
                }
                unit
            }
            6 -> {
                // Kind 6: samples the bitmap pixel under the pointer and reports its color when
                // that pixel is not fully transparent.
                val pointerPosition = p1 as z0.a_2
                val imageRange = (thirdArg as a0<Any?>).value as z0.b_2
                val right = imageRange.c
                val left = imageRange.a
                // A zero or negative width or height skips the sample and avoids dividing by zero
                // in the fractions below.
                if (right - left > 0f) {
                    val bottom = imageRange.d
                    val top = imageRange.b
                    val height = bottom - top
                    // The pointer must also pass imageRange.a; otherwise nothing is sampled or
                    // stored.
                    if (height > 0f && imageRange.a(pointerPosition.a)) {
                        val packedPosition = pointerPosition.a
                        // Each coordinate becomes a fraction of the range, passed through Z.a_2.l
                        // with bounds 0 and 1.
                        val percentX = Z.a_2.l(
                            (Float.fromBits((packedPosition shr 32).toInt()) - left) / (imageRange.c - left),
                            0f, 1f
                        )
                        val percentY = Z.a_2.l(
                            (Float.fromBits((packedPosition and 0xFFFFFFFFL).toInt()) - top) / height,
                            0f, 1f
                        )

                        val bitmap = firstArg as Bitmap
                        // Scaling by size minus one maps a fraction of 1 onto the last pixel
                        // index. Example: width 101 and percentX 0.5 give column 50.
                        val pixel = bitmap.getPixel(
                            RoundingUtils.W(percentX * (bitmap.width - 1)),
                            RoundingUtils.W(percentY * (bitmap.height - 1))
                        )

                        // Ignore fully transparent pixels
                        if (pixel ushr 24 != 0) {
                            (fourthArg as a0<Any?>).value = pointerPosition
                            // The last pointer position and the color callback are updated
                            // together, and only for pixels with nonzero alpha in the ARGB value
                            // returned by getPixel.
                            val color = W_2.c(pixel)
                            (secondArg as Function1<Any?, Any?>).invoke(A0.x_2(color))
                        }
                    }
                }
                unit
            }
            7 -> {
                // Kind 7: hands the list scope and all four captured values to a.a_2.t and returns
                // Unit.
                val listScope = p1 as F.h_2
                a.a_2.t(
                    listScope,
                    (thirdArg as List<Any?>),
                    (firstArg as InstallerSelection),
                    (secondArg as Function1<Any?, Any?>),
                    (fourthArg as Y2.j_2)
                )
                unit
            }
            8 -> {
                // Kind 8: decodes the preset's c field; a null decode result changes nothing and
                // fires none of the callbacks.
                val preset = p1 as N4.L_2
                val decoded = Y2.e_2.B(preset.c)
                if (decoded != null) {
                    val editorState = secondArg as X4.h_2
                    // Stays U7(null, null) when the decoded preset has no style part, and that
                    // empty value is still passed to the callback below.
                    var application = U7(null, null)
                    val stylePreset = decoded.b
                    // Each decoded group (style, rotation, lift shape, shadow elevation, overlay)
                    // is applied only when present, so a partial preset leaves the other editor
                    // fields as they were.
                    if (stylePreset != null) {
                        editorState.a.h(stylePreset.b)
                        editorState.b.h(stylePreset.c)
                        editorState.c.value = stylePreset.d
                        editorState.p.h(stylePreset.e)
                        val shadowPreset = stylePreset.f
                        D6.e_2.r(editorState, shadowPreset)
                        val shadowColor = W_2.c(shadowPreset.c)
                        application = U7(stylePreset.a, A0.x_2(shadowColor))
                    }
                    val rotation = decoded.c
                    if (rotation != null) {
                        editorState.n.h(rotation.toFloat())
                    }
                    val liftShape = decoded.d
                    if (liftShape != null) {
                        editorState.n(liftShape.a)
                        editorState.r(liftShape.b)
                        editorState.v.h(liftShape.c)
                        D6.e_2.v(
                            editorState,
                            liftShape.d
                        )
                    }
                    val shadowElevation = decoded.e
                    if (shadowElevation != null) {
                        editorState.o(shadowElevation.a)
                        editorState.D.h(shadowElevation.b)
                        D6.e_2.s(
                            editorState,
                            shadowElevation.c
                        )
                    }
                    val overlay = decoded.f
                    if (overlay != null) {
                        D6.e_2.t(editorState, overlay)
                    }
                    (firstArg as Function1<Any?, Any?>).invoke(application)
                    val presetId = preset.a
                    (thirdArg as W7).c(presetId)
                    (fourthArg as a0<Any?>).value = presetId
                }
                unit
            }
            9 -> {
                // Kind 9: like kind 4 but on a list scope, with key provider m4_2(26), K_2 info
                // with 10, and X4.L_2 selector 2 built over the list and three captured values.
                val listScope = p1 as F.h_2
                val stableIdKeyProvider_ = m4_2(26)
                val list_ = thirdArg as List<Any?>
                val count_ = list_.size
                val lazyItemsProvider_ = P_2(
                    20, stableIdKeyProvider_,
                    list_
                )
                val defaultIntentInfo_ = K_2(10, list_)
                val resId = secondArg as F.E_2
                val str = fourthArg as D0_2
                val obj = firstArg as C1_2
                val composableLambda_ = p0.d_2(
                    X4.L_2(list_, obj, resId, str, 2), true, 802480018
                )
                listScope.o(
                    count_,
                    lazyItemsProvider_,
                    defaultIntentInfo_,
                    composableLambda_
                )
                unit
            }
            10 -> {
                // Kind 10: clears the fourth state holder first on every call, whether the
                // argument is true or false.
                val it = p1 as Boolean
                (fourthArg as a0<Any?>).value = null
                // Only a true argument sends an L4.D0_2 request to the ImportController.
                if (it) {
                    (firstArg as ImportController).M(
                        L4.D0_2(
                            2,
                            null
                        )
                    )
                }
                (secondArg as Function1<Any?, Any?>).invoke(thirdArg as N4.P_2)
                unit
            }
            11 -> {
                // Kind 11: fills the list scope through M_2.G with Da info and a composable built
                // from two lists and a callback. No key provider is built here, unlike kinds 4 and
                // 9.
                val listScope = p1 as F.h_2
                val list__ = thirdArg as List<Any?>
                val count__ = list__.size
                val dltIntentInfo = Da(1, list__)
                val callback = secondArg as Function1<Any?, Any?>
                val composableLambda__ = p0.d_2(
                    X4.L_2(list__, firstArg as List<Any?>, callback, fourthArg as List<Any?>, 3), true, -1765795840
                )
                M_2.G(
                    listScope,
                    count__,
                    dltIntentInfo,
                    composableLambda__
                )
                unit
            }
            12 -> {
                // Kind 12: a nonzero result while the URI state is still null is stored and
                // followed by e.k.I(null). Every other combination, including a result of 0, goes
                // to the controller path.
                val result = p1 as Int
                if (result != 0 && ((thirdArg as a0<Any?>).value as Uri?) == null) {
                    (fourthArg as a0<Any?>).value = result
                    (secondArg as e.k).I(null)
                } else {
                    val viewModel = firstArg as ImportController
                    // The controller path passes the view model and result into f1_2 and hands it,
                    // together with androidx.lifecycle.O_2.i(viewModel), to B5.F_2.v.
                    B5.F_2.v(
                        androidx.lifecycle.O_2.i(viewModel),
                        null, f1_2(viewModel, result, null), 3
                    )
                }
                unit
            }
            13 -> {
                // Kind 13: picks between the second and first string destinations according to the
                // Boolean state, pairing them with ActionCallback3 built with 4 and 5 around the
                // same callback.
                val navScope = p1 as c1.l_2
                val model = (thirdArg as a0<Any?>).value as Boolean
                val fn = fourthArg as Function1<Any?, Any?>
                // Both callbacks are created on every call, although only the one for the chosen
                // destination is used.
                val firstAction = ActionCallback3(4, fn)
                val secondAction = ActionCallback3(5, fn)
                val destination = if (model) {
                    c1.d_2(secondArg as String, secondAction)
                } else {
                    c1.d_2(firstArg as String, firstAction)
                }
                val routeAndArg = Z.d_2.z(destination)
                c1.k.w.a(navScope, routeAndArg)
                unit
            }
            14 -> {
                // Kind 14: ignores sizes with a zero width or height entirely, so neither the size
                // callback, the rescale nor the one-time setup runs for them.
                val size = p1 as r1.l_2
                val controller = secondArg as k3.k
                val setup = thirdArg as Function1<Any?, Any?>
                val initialized = fourthArg as a0<Any?>
                val boundsValue = size.a
                val width = (boundsValue shr 32).toInt()
                val height = (boundsValue and 0xFFFFFFFFL).toInt()
                if (width != 0 && height != 0) {
                    (firstArg as Function1<Any?, Any?>).invoke(size)
                    val newSize = Z.f_2.U(size.a)

                    // Rescale the stored position proportionally to the new size
                    if (!z0.d_2.a(newSize, controller.b)) {
                        val positionState = controller.c
                        val position = (positionState.value as z0.a_2).a
                        val positionX = z0.a_2.e(position)
                        // Example: if z0.d_2.d gives 200 for the stored size and 400 for the new
                        // one, an x of 50 becomes 100; y scales the same way through z0.d_2.b.
                        val scaledX = z0.d_2.d(newSize) * positionX / z0.d_2.d(controller.b)
                        val positionY = z0.a_2.f(position)
                        val scaled = Z.i_2.c(scaledX, z0.d_2.b(newSize) * positionY / z0.d_2.b(controller.b))
                        positionState.value = z0.a_2(scaled)
                        // Storing the new size afterwards means the next call compares against it,
                        // so an unchanged size skips the rescale.
                        controller.b = newSize
                    }

                    // Run the setup callback only once
                    if (!(initialized.value as Boolean)) {
                        // Setup runs after any rescale on the first call with a nonzero size; the
                        // flag keeps it from running again.
                        setup.invoke(controller)
                        initialized.value = true
                    }
                }
                unit
            }
            15 -> {
                // Kind 15: computes a target point for the controller, either from the initial
                // color or from the centre, installs a new A0_2 over the centre and radius states,
                // and bumps a counter.
                val pickerScope = p1 as k3.k
                val controller = secondArg as k3.k
                val centerState = thirdArg as a0<Any?>
                val radiusState = fourthArg as a0<Any?>
                val initialColor = firstArg as A0.x_2?
                val target: Long
                if (initialColor != null) {
                    // Place the selector at the color's hue angle and saturation distance from the center
                    val hueAndSaturation = Z.c_2.J(initialColor.a)
                    val hue = (hueAndSaturation.first as Number).toFloat()
                    val saturation = (hueAndSaturation.second as Number).toFloat()
                    val center = (centerState.value as z0.a_2).a
                    // Distance is the smaller of the centre's two coordinates times the
                    // saturation. Example: centre (150, 100) and saturation 0.5 give 50.
                    val distance = Math.min(z0.a_2.e(center), z0.a_2.f(center)) * saturation
                    // Hue is multiplied by 0.017453292 (π/180) and negated. Example: hue 90 gives
                    // -π/2, so the offset is (0, -50) for the distance above, combined with the
                    // centre through z0.a_2.i.
                    val angle = (-(hue * 0.017453292f)).toDouble()
                    target = z0.a_2.i(
                        Z.i_2.c(Math.cos(angle).toFloat() * distance, Math.sin(angle).toFloat() * distance),
                        center
                    )
                } else {
                    // Without an initial color, the target is simply the current centre.
                    target = (centerState.value as z0.a_2).a
                }
                controller.s = A0_2(centerState, radiusState, 7)
                // controller.a(false) runs only when controller.c accepts the target.
                if (controller.c(target)) {
                    controller.a(false)
                }
                val counter = controller.q
                // The counter advances by one on every call, whatever the branch outcome above.
                counter.h(counter.g() + 1)
                unit
            }
            16 -> {
                // Kind 16: on each frame, passes the animation's c value to animation.c; a changed
                // result is written to two states and ends the frame loop.
                val frameScope = p1 as v.m_2
                val animation = firstArg as v.d_2
                v.e_2.t(frameScope, animation.c)
                val valueState = frameScope.e
                val clamped = animation.c(valueState.value)
                val unchanged = clamped == valueState.value
                val property = thirdArg as Function1<Any?, Any?>?
                if (!unchanged) {
                    animation.c.p.value = clamped
                    (secondArg as v.o_2).p.value = clamped
                    property?.invoke(animation)
                    frameScope.a()
                    (fourthArg as Ref.BooleanRef).element = true
                } else {
                    property?.invoke(animation)
                }
                unit
            }
            17 -> {
                // Kind 17: advances all animations of a transition to the current frame time,
                // using the time from the first state holder when it holds one.
                val frameTimeNanos = p1 as Long
                val lastFrameTime = (firstArg as a0<Any?>).value as Y0_2<*>?
                val preferredTime = if (lastFrameTime != null) (lastFrameTime.value as Number).toLong() else frameTimeNanos
                val transitionState = secondArg as v.K_2

                val startTime = transitionState.c
                val animations = transitionState.a

                val durationScale = thirdArg as Ref.FloatRef
                val scope = fourthArg as B5.C_2
                // Restart all animations when first run or when the duration scale changed
                if (startTime == Long.MIN_VALUE || durationScale.element != v.e_2.n(scope.l())) {
                    transitionState.c = frameTimeNanos
                    val content = animations.o
                    val size = animations.q
                    for (index in 0 until size) {
                        (content[index] as H_2).t = true
                    }
                    durationScale.element = v.e_2.n(scope.l())
                }

                val scale = durationScale.element
                // A scale of 0 sets every value straight to its target and skips the timing and
                // finish checks below.
                if (scale == 0f) {
                    // Animations disabled: jump straight to the target values
                    val content = animations.o
                    val size = animations.q
                    var i = 0
                    while (i < size) {
                        val animation = content[i] as H_2
                        val target = animation.r.c
                        animation.q.value = target
                        animation.t = true
                        i++
                    }
                } else {
                    // Elapsed time is divided by the scale. Example: 100 ms since the start at
                    // scale 2 gives a play time of 50 ms.
                    val playTime = ((preferredTime - transitionState.c) / scale).toLong()
                    val content = animations.o
                    val size = animations.q
                    var finalState = true
                    for (index in 0 until size) {
                        val animation = content[index] as H_2
                        // Animations already marked finished in s are skipped; an animation
                        // flagged t restarts its offset at the current play time, so its elapsed
                        // time starts at 0.
                        if (!animation.s) {
                            animation.v_3.b.value = false
                            if (animation.t) {
                                animation.t = false
                                animation.u = playTime
                            }
                            val elapsed = playTime - animation.u
                            animation.q.value = animation.r.c(elapsed)
                            animation.s = v.i_2.a(animation.r, elapsed)
                        }
                        if (!animation.s) {
                            finalState = false
                        }
                    }
                    // d is set to true while any animation is still unfinished, and to false once
                    // all are.
                    transitionState.d.value = !finalState
                }
                unit
            }
            18 -> {
                // Kind 18: feeds the value change since the last frame to the N0_2 and stores the
                // frame velocity.
                val frameScope = p1 as v.m_2
                val current = (frameScope.e.value as Number).toFloat()
                val previous = firstArg as Ref.FloatRef
                val difference = current - previous.element
                val consumed = (secondArg as N0_2).a(difference)
                // The previous value advances to the current one even when the delta was only
                // partly consumed.
                previous.element = (frameScope.e.value as Number).toFloat()
                val velocity = (frameScope.b() as Number).toFloat()
                (thirdArg as Ref.FloatRef).element = velocity
                // Stop once the scroll could not consume the delta
                if (Math.abs(difference - consumed) > 0.5f) {
                    frameScope.a()
                }
                unit
            }
            else -> {
                // Every other kind: passes the frame delta through r2.b_2.c and checks the
                // remainder with z.u0_2.a.
                val frameScope = p1 as v.m_2
                val current = (frameScope.e.value as Number).toFloat()
                val previous = firstArg as Ref.FloatRef
                val difference = current - previous.element
                if (!z.u0_2.a(difference)) {
                    val scrollScope = thirdArg as h1_2
                    val remaining = difference - (secondArg as r2.b_2).c(
                        scrollScope,
                        difference
                    )
                    // When z.u0_2.a rejects the remainder, the loop ends and the method returns
                    // early, leaving previous unchanged and skipping the predicate below.
                    if (!z.u0_2.a(remaining)) {
                        frameScope.a()
                        return unit
                    }
                    // previous advances by the full delta, not just by the amount r2.b_2.c
                    // reported.
                    previous.element += difference
                }
                // The s0_2 predicate sees the accumulated value; a true result ends the frame loop
                // even when the delta was fully consumed.
                if ((fourthArg as s0_2).invoke(previous.element) as Boolean) {
                    frameScope.a()
                }
                unit
            }
        }
    }
}
