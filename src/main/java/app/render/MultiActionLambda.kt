/*
 * Packs many unrelated single-argument callbacks into one Function1 class. Each instance stores an
 * integer kind and up to three captured values, and invoke dispatches on kind to the matching
 * behaviour. The constructors differ in which argument lands in primary, secondary or tertiary, so
 * the slot each branch casts must match the constructor that built it; a mismatch only surfaces as
 * a ClassCastException when invoke runs. The branches draw images and text highlights, place
 * children during layout, run text-field key commands and undo/redo, build menus and semantics,
 * and write into state holders supplied by the caller. Kind 5 builds kind-2 instances itself to
 * restyle link ranges.
 */
package app.render

import X4.ApplicationItem
import X4.CacheStore
import X4.DispatchingAction
import X4.IconEditorState
import X4.IconSource
import X4.MessageSender
import X4.StylePickerState
import X4.UiState
import android.app.RemoteAction
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.lifecycle.LifecycleOwner
import app.ui3.O5_2
import app.ui3.T5_2
import app.ui3.X2_2
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The generic casts below only check the raw class at runtime, so a holder carrying the wrong
 * element type fails later, when its value is read and cast again.
 */
@Suppress("UNCHECKED_CAST")
class MultiActionLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke and is never validated; a value with no branch of its own, such
     * as 29 or a negative number, falls into the final else branch and is treated as a size
     * update.
     */
    val kind: Int
    /**
     * The three slots are untyped. Their meaning changes with kind, and each branch casts them to
     * the types it needs.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?, reserved: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Fixes kind 19 (applyStyle): the picker goes to secondary, the color callback to tertiary,
     * and the holder that applyStyle sets to false goes to primary.
     */
    constructor(stylePicker: StylePickerState, onColorSelected: Function1<Any?, Any?>, expanded: h0.a0<Any?>) {
        kind = 19
        secondary = stylePicker
        tertiary = onColorSelected
        primary = expanded
    }

    /**
     * Fixes kind 24 (observeLifecycle): the owner goes to primary, the event callback to tertiary
     * and the dispose callback to secondary.
     */
    constructor(owner: LifecycleOwner, onEvent: Function1<Any?, Any?>, onDispose: Function0<Any?>) {
        kind = 24
        primary = owner
        tertiary = onEvent
        secondary = onDispose
    }

    /**
     * The parameter order is tertiary, secondary, primary, kind. The h0.a0 type on the third
     * parameter is the only thing that separates this overload from the next one at the call site.
     */
    constructor(tertiary: Any?, secondary: Any?, primary: h0.a0<Any?>, kind: Int) {
        this.kind = kind
        this.tertiary = tertiary
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The parameter order is tertiary, primary, secondary, kind, so the second and third arguments
     * land in the opposite slots from the overload above. Kind 5 uses this form to build kind-2
     * instances.
     */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Scales the bitmap from tertiary uniformly so it fits inside the canvas and centres it. It
     * publishes the drawn bounds to primary and, if secondary holds a point, draws two rings
     * there. Example: a 400x300 canvas and a 200x200 bitmap give scales 2 and 1.5, so the scale is
     * 1.5, the drawn size is 300x300, left is 50 and top is 0.
     */
    private fun drawFittedImage(arg: Any?): Any? {
        val drawScope = arg as C0.d_2
        // drawScope.e() packs two float bit patterns into one Long: the high 32 bits are used as
        // the width and the low 32 bits as the height.
        val canvasWidth = Float.fromBits((drawScope.e() shr 32).toInt())
        val image = tertiary as A0.h_2
        val widthScale = canvasWidth / image.a.width
        val canvasHeight = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
        val bitmap: Bitmap = image.a
        // Taking the smaller of the two ratios keeps both drawn dimensions within the canvas. The
        // larger ratio would crop one axis.
        val scale = Math.min(widthScale, canvasHeight / bitmap.height)
        val drawnWidth = bitmap.width * scale
        val drawnHeight = bitmap.height * scale
        // Any space left over is split evenly on both sides, so the axis that limits the scale
        // gets an offset of 0.
        val left = (Float.fromBits((drawScope.e() shr 32).toInt()) - drawnWidth) / 2.0f
        val top = (Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) - drawnHeight) / 2.0f
        // The bounds are stored in primary before drawing, so other code reading that holder knows
        // where the image sits in canvas coordinates.
        val imageBounds = z0.b_2(left, top, left + drawnWidth, top + drawnHeight)
        (primary as h0.a0<Any?>).setValue(imageBounds)
        // The offset and size are rounded through t5.a_2.W and repacked with x or width in the
        // high 32 bits and y or height in the low 32 bits, the same layout as e().
        A0.M_2.v(
            drawScope, image, 0L,
            (t5.a_2.W(left).toLong() shl 32) or (t5.a_2.W(top).toLong() and 0xffffffffL),
            (t5.a_2.W(drawnWidth).toLong() shl 32) or (t5.a_2.W(drawnHeight).toLong() and 0xffffffffL),
            0.0f, null, 0, 0, 486
        )
        // A null point in secondary skips the rings entirely, so clearing that holder is how the
        // marker is hidden.
        val marker = (secondary as h0.a0<Any?>).getValue() as z0.a_2?
        if (marker != null) {
            val outerColor = A0.x_2.b
            val markerRadius = 8f
            // drawScope.u converts the radius and stroke widths, so the rings keep the same
            // proportions across densities.
            val radiusPx = drawScope.u(markerRadius)
            val outerStroke = C0.h_2(drawScope.u(3f), 0.0f, 0, 0, null, 30)
            val center = marker.a
            // Two concentric rings mark the picked point
            A0.M_2.u(drawScope, outerColor, radiusPx, center, outerStroke, 104)
            A0.M_2.u(drawScope, A0.x_2.d, drawScope.u(markerRadius), center, C0.h_2(drawScope.u(1.5f), 0.0f, 0, 0, null, 30), 104)
        }
        return Unit
    }

    /**
     * Writes the new float into the holder in secondary, then builds updated settings from primary
     * with the new value and passes them to the tertiary callback. The holder is updated first, so
     * it already holds the new value when the callback runs.
     */
    private fun updateStyleValue(arg: Any?): Any? {
        val value = arg as Float
        (secondary as h0.e0_2).h(value)
        val updated = T4.StyleSettings.a(primary as T4.StyleSettings, null, null, 0, null, null, value, false, false, false, false, 991)
        (tertiary as Function1<Any?, Any?>).invoke(updated)
        return Unit
    }

    /**
     * Adds items.size entries to the list scope. The content-type lookup, the key lookup and the
     * item-content block all capture the same list, so an index means the same element in each of
     * them.
     */
    private fun buildItems(arg: Any?): Any? {
        val listScope = arg as F.h_2
        val contentType = O4.h_2(21)
        val items = primary as List<*>
        val size = items.size
        val typeLookup = P_2(6, contentType, items)
        val keyLookup = X4.K_2(3, items)
        // secondary and tertiary are passed through unchanged to the content built for each item.
        val itemContent = X4.r0_2(items, secondary as String, tertiary as Function1<Any?, Any?>)
        listScope.o(size, typeLookup, keyLookup, p0.d_2(itemContent, true, 802480018))
        return Unit
    }

    /**
     * Makes the chosen icon the editor's upload selection. If the editor was showing another
     * source, it first runs primary and resets every field of the UI state in secondary.
     */
    private fun selectIcon(arg: Any?): Any? {
        val icon = arg as R4.IconChoice
        val editor = tertiary as IconEditorState
        // The source is read before any editor field is written. This is what limits the reset to
        // switching in from another source; reading it after the assignment below would always see
        // UPLOAD.
        val source = editor.b()
        val upload = IconSource.UPLOAD
        // Example: if the editor is already on UPLOAD, the callback is not run and the UI state
        // keeps its list, scale and flags. Only the editor fields below change.
        if (source != upload) {
            (primary as Function0<Any?>).invoke()
            val emptyItems = f5.x_2.o
            val uiState = secondary as UiState
            uiState.a.setValue(emptyItems)
            uiState.b.setValue(1.0f)
            uiState.c.setValue(true)
            uiState.d.setValue(false)
            uiState.e.setValue(null)
            uiState.f.setValue(null)
        }
        // editor.c() runs before the fields are overwritten. The icon is then set in b, the other
        // holders are cleared, and f is set to UPLOAD last.
        editor.c()
        editor.a.setValue(null)
        editor.d.setValue(null)
        editor.e.setValue(null)
        editor.b.setValue(icon)
        editor.c.setValue(null)
        editor.f.setValue(upload)
        return Unit
    }

    /**
     * Passes the new name and the entry's key to the store, then clears primary. Clearing runs
     * only after f returns, and an exception thrown by f would leave primary unchanged.
     */
    private fun rename(arg: Any?): Any? {
        val newName = arg as String
        val entry = secondary as N4.NamedEntry
        (tertiary as CacheStore).f(newName, entry.a)
        (primary as h0.a0<Any?>).setValue(null)
        return Unit
    }

    /**
     * Sets the semantics text on the receiver to tertiary when primary holds true, and to
     * secondary otherwise.
     */
    private fun applySemanticsText(arg: Any?): Any? {
        val receiver = arg as c1.l_2
        // primary must hold a non-null Boolean and the chosen slot must hold a String. A null in
        // either one throws here.
        val text = (if ((primary as h0.a0<Any?>).getValue() as Boolean) tertiary else secondary) as String
        c1.u_2.b.a(receiver, text)
        return Unit
    }

    /**
     * Applies the style to the picker, converts style.c with A0.W_2.c and hands the result to the
     * color callback, then sets primary to false. These steps run in that order, so the callback
     * sees the picker after the change.
     */
    private fun applyStyle(arg: Any?): Any? {
        val style = arg as T4.StyleSettings
        D6.StyleUpdates.r(secondary as StylePickerState, style)
        val color = A0.W_2.c(style.c)
        (tertiary as Function1<Any?, Any?>).invoke(A0.x_2(color))
        (primary as h0.a0<Any?>).setValue(false)
        return Unit
    }

    /**
     * Opens the URL through the handler in secondary. If that call throws anything, the message in
     * primary is sent through the sender in tertiary instead of letting the error escape.
     */
    private fun openUrl(arg: Any?): Any? {
        val uriHandler = secondary as U0.b0_2
        val url = arg as String
        // runCatching catches every Throwable, not only exceptions about a missing target, so any
        // failure inside the handler leads to the fallback message.
        if (runCatching { uriHandler.a(url) }.isFailure) {
            (tertiary as MessageSender).a(primary as String)
        }
        return Unit
    }

    /**
     * Moves the scroll state by how far the animated value has changed since the last frame.
     * tertiary keeps the previous value between frames. Example: last 10, current 25, so delta is
     * 15. Scrolling from 100 reaches 115, consumed is 15 and the animation continues. If the
     * scroll stops at 105, consumed is 5, the gap of 10 exceeds 0.5 and animation.a() is called.
     */
    private fun scrollStep(arg: Any?): Any? {
        val animation = arg as v.m_2
        val value = (animation.e.getValue() as Number).toFloat()
        val lastValue = tertiary as Ref.FloatRef
        val delta = value - lastValue.element
        val scrollState = primary as T5_2
        // The scroll actually applied is measured as the position after minus the position before.
        // A clamped scroll therefore reports less than delta.
        val before = scrollState.d.g()
        scrollState.b(before + delta)
        val consumed = scrollState.d.g() - before
        // The animated value is read again rather than reusing value, so the next frame measures
        // its change from what the animation holds now.
        lastValue.element = (animation.e.getValue() as Number).toFloat()
        (secondary as Ref.FloatRef).element = (animation.b() as Number).toFloat()
        // Stop once the scroll no longer follows the animation
        if (Math.abs(delta - consumed) > 0.5f) {
            animation.a()
        }
        return Unit
    }

    /**
     * Places the anchor at the origin, then places the label near its end edge, raised by its own
     * height. A label wider than g0.g_2.f in pixels gets the b/c paddings, and a narrower one gets
     * d for both.
     */
    private fun placeLabel(arg: Any?): Any? {
        val placementScope = arg as R0.b0_2
        val label = tertiary as R0.c0_2
        val labelWidth = label.o
        val threshold = g0.g_2.f
        val density: r1.c_2 = primary as R0.Q_2
        val wide = labelWidth > density.E(threshold)
        val endPadding = if (wide) c0.z_2.b else c0.z_2.d
        val topPadding = if (wide) c0.z_2.c else c0.z_2.d
        val anchor = secondary as R0.c0_2
        // The anchor is placed first and never moves, so the label position below depends only on
        // the anchor's o and the scope bounds.
        R0.b0_2.j(placementScope, anchor, 0, 0)
        // Example: anchor.o 200, end padding 8 px, a bound of 1000 and label.o 40 give min(192,
        // 960) = 192. A tight bound instead pulls the label left so its right edge stays within
        // the bound.
        val x = Math.min(anchor.o - density.E(endPadding), placementScope.c(c0.z_2.f, Float.POSITIVE_INFINITY).toInt() - label.o)
        val negativeHeight = -label.p
        // The label's top sits its full height p above the top padding, so it overlaps the
        // anchor's upper edge. Example: padding 4 px and p 20 give -16; a bound of -10 from c
        // lifts it to max(-16, -10) = -10.
        R0.b0_2.j(placementScope, label, x, Math.max(density.E(topPadding) + negativeHeight, placementScope.c(c0.z_2.e, Float.NEGATIVE_INFINITY).toInt()))
        return Unit
    }

    /**
     * When the measured label has a positive width, computes a horizontal band around the label's
     * position plus a gap, passes it to l on the draw context, and then draws the content. With
     * zero width it only draws the content.
     */
    private fun drawCutout(arg: Any?): Any? {
        val drawScope = arg as T0.K_2
        // The label size is packed like other sizes here: width in the high 32 bits and height in
        // the low 32 bits.
        val labelSize = ((tertiary as d0.v0_2).get() as z0.d_2).a
        val labelWidth = Float.fromBits((labelSize shr 32).toInt())
        if (labelWidth > 0.0f) {
            val gap = drawScope.u(X2_2.a)
            val layoutDirection = drawScope.layoutDirection
            val padding = primary as D.l0_2
            val startPadding = drawScope.u(padding.a(layoutDirection))
            val endPadding = drawScope.u(padding.d(drawScope.layoutDirection))
            val roundedWidth = t5.a_2.W(labelWidth)
            val canvasScope = drawScope.o
            // The width available to the label is the canvas width minus both paddings, rounded.
            // The alignment in secondary positions the rounded label width inside it.
            val available = t5.a_2.W(Float.fromBits((canvasScope.p.q() shr 32).toInt()) - startPadding - endPadding)
            val direction = drawScope.layoutDirection
            val start = (secondary as t0.d_2).a(roundedWidth, available, direction) + startPadding
            val two = 2f
            val halfWidth = labelWidth / two
            val center = start + halfWidth
            // Example: start 20, label width 60 and gap 4 give centre 50, left 16 and right 84.
            // Both ends are clamped to 0 and to the canvas width.
            val rawLeft = center - halfWidth - gap
            val left = if (rawLeft < 0.0f) 0.0f else rawLeft
            val rawRight = center + halfWidth + gap
            val canvasWidth = Float.fromBits((canvasScope.p.q() shr 32).toInt())
            val right = if (rawRight > canvasWidth) canvasWidth else rawRight
            val labelHeight = Float.fromBits((labelSize and 0xffffffffL).toInt())
            // Vertically the band is centred on y = 0, reaching half the label height above and
            // below.
            val top = -labelHeight / two
            val bottom = labelHeight / two
            val drawContext = canvasScope.p
            // The size is saved before the draw context is changed. The finally block hands it to
            // v.i_2.i, so the context is restored even if drawing the content throws.
            val previousSize = drawContext.q()
            drawContext.i().n()
            try {
                (drawContext.p as A.b_2).l(left, top, right, bottom, 0)
                drawScope.a()
            } finally {
                v.i_2.i(drawContext, previousSize)
            }
        } else {
            drawScope.a()
        }
        return Unit
    }

    /**
     * Builds an observer from the event callback and registers it with the owner's lifecycle. It
     * returns a d0.b_2 built from the dispose callback, the owner and that same observer instance,
     * so whatever the returned object does with the observer applies to the one actually
     * registered.
     */
    private fun observeLifecycle(arg: Any?): Any? {
        val observer = d0.a_2(0, tertiary as Function1<Any?, Any?>)
        val owner = primary as LifecycleOwner
        owner.lifecycle.addObserver(observer)
        return d0.b_2(secondary as Function0<Any?>, owner, observer, 0)
    }

    /**
     * Wraps the focus state, the primary holder and the secondary O5_2 in a block and hands it to
     * B5.F_2.v with the tertiary B5.C_2. The holder is written only when that block runs, not
     * during this call.
     */
    private fun onFocusChanged(arg: Any?): Any? {
        val focusState = arg as y0.u_2
        val block = app.render3.Q_2(focusState, primary as h0.a0<Any?>, secondary as O5_2, null)
        B5.F_2.v(tertiary as B5.C_2, null, block, 3)
        return Unit
    }

    /**
     * Registers one semantics action on the receiver under c1.k.c, labelled with tertiary. Its
     * handler is DispatchingAction kind 16, built from the primary B5.C_2 and the secondary O5_2.
     */
    private fun applyClickAction(arg: Any?): Any? {
        val receiver = arg as c1.l_2
        val action = DispatchingAction(16, primary as B5.C_2, secondary as O5_2)
        receiver.e(c1.k.c, c1.a_2(tertiary as String, action))
        return Unit
    }

    /**
     * Places the child from secondary at the draggable's current offset along its orientation.
     * During lookahead the offset comes from C.f for its current target value; otherwise it comes
     * from the holder C.g.
     */
    private fun placeAtOffset(arg: Any?): Any? {
        val placementScope = arg as R0.b0_2
        val measureScope: R0.r_2 = tertiary as R0.Q_2
        val lookingAhead = measureScope.p()
        val draggable = primary as app.render3.X_2
        val offset: Float
        if (lookingAhead) {
            offset = draggable.C.f().f((draggable.C.f as h0.F_2<*>).getValue())
        } else {
            offset = (draggable.C.g as h0.e0_2).g()
        }
        val lookingAheadNow = measureScope.p()
        // A NaN offset throws d0.g_2 carrying the lookahead flag, F, C.f() and the current target.
        // Placement never receives an undefined position.
        if (offset.isNaN()) {
            throw d0.g_2(lookingAheadNow, draggable.F, draggable.C.f(), (draggable.C.f as h0.F_2<*>).getValue())
        }
        // Only horizontal placement in a right-to-left layout flips the sign. Example: offset 30,
        // horizontal and Rtl gives x = -30 and y = 0. The vertical orientation ignores direction.
        val sign = if (T0.f_2.x(draggable).L == r1.m_2.Rtl && draggable.E == z.G0_2.Horizontal) -1.0f else 1.0f
        val orientation = draggable.E
        val x = if (orientation == z.G0_2.Horizontal) sign * offset else 0.0f
        val y = if (orientation != z.G0_2.Vertical) 0.0f else offset
        // placementScope.o is set to true only for the duration of this one g call and is reset to
        // false right after.
        placementScope.o = true
        val roundedX = t5.a_2.W(x)
        val roundedY = t5.a_2.W(y)
        placementScope.g(secondary as R0.c0_2, roundedX, roundedY, 0.0f)
        placementScope.o = false
        return Unit
    }

    /**
     * Builds a k3.l_2 job from the controller, the optional Long in secondary and the tertiary
     * callback. It hands the job to B5.F_2.v on controller.a with G5.n_2.a, and returns an H.L_2
     * kind-13 object built around the same controller.
     */
    private fun startController(arg: Any?): Any? {
        val controller = primary as k3.k
        val job = k3.l_2(controller, secondary as Long?, tertiary as Function1<Any?, Any?>, null)
        B5.F_2.v(controller.a, G5.n_2.a, job, 2)
        return H.L_2(13, controller)
    }

    /**
     * Kinds 0 to 9, 11, 12 and 15 are handled inline. The other numbered kinds delegate to the
     * private helpers above, and every remaining value reaches the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Stores the new field value in primary and its text in secondary. The tertiary
            // callback runs only when the text differs from the text held before. Example: "ab"
            // stored and "ab" arriving gives no callback; "abc" arriving invokes it with "abc".
            0 -> {
                val value = arg as k1.x_2
                (primary as h0.a0<Any?>).setValue(value)
                val textState = secondary as h0.a0<Any?>
                // The comparison has to run before textState is overwritten on the next line, or
                // it would always report the text as unchanged.
                val unchanged = (textState.getValue() as String?) == value.a.p
                val text = value.a
                textState.setValue(text.p)
                if (!unchanged) {
                    (tertiary as Function1<Any?, Any?>).invoke(text.p)
                }
                return Unit
            }
            // Draws the text field's highlight and then its text onto the draw scope's canvas.
            // Nothing is drawn while state.d() is null.
            1 -> {
                var clip = true
                val drawScope = arg as C0.d_2
                val state = tertiary as e0_2
                val layoutProxy = state.d()
                if (layoutProxy != null) {
                    val canvas = drawScope.x().i()
                    val selection = (state.A.getValue() as f1.N_2).a
                    val deletionPreview = (state.B.getValue() as f1.N_2).a
                    val selectionColor = state.z
                    val selectionCollapsed = f1.N_2.c(selection)
                    val layoutResult = layoutProxy.a
                    val offsetMapping = secondary as k1.r_2
                    val layoutInput = layoutResult.a
                    val highlightPaint = state.y
                    // Only one highlight is drawn. The selection wins when it is not collapsed;
                    // otherwise the deletion preview; otherwise the composition range from
                    // primary.
                    if (!selectionCollapsed) {
                        highlightPaint.u(selectionColor)
                        // Offsets are mapped through the secondary k1.r_2 before the path is
                        // built. Two ends that map to the same offset draw nothing.
                        val start = offsetMapping.b(f1.N_2.f(selection))
                        val end = offsetMapping.b(f1.N_2.e(selection))
                        if (start != end) {
                            canvas.q(layoutResult.i(start, end), highlightPaint)
                        }
                    } else if (!f1.N_2.c(deletionPreview)) {
                        // The deletion highlight is derived from the text style color, or A0.x_2.b
                        // when that color is unspecified, and scaled by 0.2 through A0.x_2.b and
                        // A0.x_2.d.
                        val styleColor = layoutInput.b.b()
                        var textColor: A0.x_2? = A0.x_2(styleColor)
                        // 16 is the packed value of an unspecified color
                        if (styleColor == 16L) {
                            textColor = null
                        }
                        val baseColor: Long
                        if (textColor != null) {
                            baseColor = textColor.a
                        } else {
                            baseColor = A0.x_2.b
                        }
                        highlightPaint.u(A0.x_2.b(A0.x_2.d(baseColor) * 0.2f, baseColor))
                        val start = offsetMapping.b(f1.N_2.f(deletionPreview))
                        val end = offsetMapping.b(f1.N_2.e(deletionPreview))
                        if (start != end) {
                            canvas.q(layoutResult.i(start, end), highlightPaint)
                        }
                    } else {
                        val composition = (primary as k1.x_2).b
                        if (!f1.N_2.c(composition)) {
                            highlightPaint.u(selectionColor)
                            val start = offsetMapping.b(f1.N_2.f(composition))
                            val end = offsetMapping.b(f1.N_2.e(composition))
                            if (start != end) {
                                canvas.q(layoutResult.i(start, end), highlightPaint)
                            }
                        }
                    }
                    // Clipping is skipped when layoutResult.d() is false or when layoutInput.f
                    // equals 3. Otherwise the text is clipped to the layout size.
                    if (!layoutResult.d() || layoutInput.f == 3) {
                        clip = false
                    }
                    if (clip) {
                        val layoutSize = layoutResult.c
                        // The integer width from the high 32 bits and the height from the low 32
                        // bits are turned into float bit patterns and repacked in the same order.
                        // Example: 100 by 40 becomes 100.0f high and 40.0f low.
                        val widthBits = (layoutSize shr 32).toInt().toFloat().toRawBits().toLong()
                        val clipRect = Z.a_2.d(
                            0L,
                            ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                        )
                        // The n and h calls here are paired with l in the finally block under the
                        // same clip flag. Changing one side without the other leaves the canvas
                        // unbalanced.
                        canvas.n()
                        canvas.h(clipRect)
                    }
                    // Missing decoration, shadow and draw style fall back to q1.l_2.b, A0.Z_2.d
                    // and C0.g_2.a, so paragraph drawing never receives null for them.
                    val spanStyle = layoutInput.b.a
                    val decoration = spanStyle.m ?: q1.l_2.b
                    val foreground = spanStyle.a
                    val shadow = spanStyle.n ?: A0.Z_2.d
                    val drawStyle: C0.e_2 = spanStyle.p ?: C0.g_2.a
                    try {
                        val brush = foreground.d()
                        val unspecified = q1.n_2.a
                        val paragraph = layoutResult.b
                        // A foreground with a brush is drawn through j with its a() value, or 1.0
                        // when the foreground is the unspecified instance. Otherwise i is used
                        // with a plain color.
                        if (brush != null) {
                            paragraph.j(canvas, brush, if (foreground !== unspecified) foreground.a() else 1.0f, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.b() else A0.x_2.b
                            paragraph.i(canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.l()
                        }
                    }
                }
                return Unit
            }
            // Used while mapping link ranges. A link range whose bounds equal the previous
            // element's bounds, on a call that follows a match, gets the style from secondary. The
            // flag in tertiary carries the match result from one call to the next.
            2 -> {
                val range = arg as f1.e_2<*>
                val matchedPrevious = tertiary as Ref.BooleanRef
                val previous = primary as f1.e_2<*>
                var result = range
                if (matchedPrevious.element && range.a is f1.F_2) {
                    val start = range.b
                    if (start == previous.b) {
                        val end = range.c
                        if (end == previous.c) {
                            val style = secondary as f1.F_2?
                            val linkStyle = style ?: f1.F_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                            result = f1.e_2(linkStyle, start, end)
                        }
                    }
                }
                // The flag is overwritten on every call with whether this range equals the one in
                // primary. Only the call right after a match can restyle.
                matchedPrevious.element = previous == range
                return result
            }
            // Turns the command list into a new value via the tertiary Y2.d_2. The session held in
            // secondary, if any, receives it first, and then the primary callback gets the same
            // value.
            3 -> {
                val commands = arg as List<*>
                val session = (secondary as Ref.ObjectRef<*>).element as k1.E_2?
                val newValue = (tertiary as Y2.d_2).g(commands)
                if (session != null) {
                    session.a(null, newValue)
                }
                (primary as z_2).invoke(newValue)
                return Unit
            }
            // Runs one key command against the selection model. The command's ordinal is mapped
            // through the switch-map table and the result picks the action. Unmapped values throw
            // B5.u_2.
            4 -> {
                val selection = arg as X.U_2
                val command = tertiary as W_2
                val mapped = x0_2.`$SwitchMap$M$W_2`[command.ordinal]
                val handled = secondary as Ref.BooleanRef
                val keyInput = primary as y0_2
                when (mapped) {
                    1 -> keyInput.b.d(false)
                    2 -> keyInput.b.o()
                    3 -> keyInput.b.f()
                    4 -> {
                        // Most movement commands clear selection.e.a and do nothing on empty text,
                        // so an empty field ignores them apart from that reset.
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            // A collapsed selection moves via i() (or m() in case 5). A non-empty
                            // one collapses to its start or its end, depending on selection.f()
                            // and on which of the two commands is running.
                            if (f1.N_2.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = f1.N_2.f(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = f1.N_2.e(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }
                    5 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            if (f1.N_2.c(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val end = f1.N_2.e(selection.f)
                                selection.q(end, end)
                            } else {
                                val start = f1.N_2.f(selection.f)
                                selection.q(start, start)
                            }
                        }
                    }
                    // Cases 6 and 7 are mirror images: f() picks whether e() or d() supplies the
                    // target, and a null result leaves the selection where it is.
                    6 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    7 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    8 -> selection.l()
                    9 -> selection.j()
                    // Cases 10 to 13 move by -1 or +1 using layout c or proxy i. They do nothing
                    // while that object is null.
                    10 -> {
                        if (selection.g.p.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val position = selection.g(layout, -1)
                                selection.q(position, position)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.p.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val position = selection.g(layout, 1)
                                selection.q(position, position)
                            }
                        }
                    }
                    12 -> {
                        if (selection.g.p.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val position = selection.h(layoutProxy, -1)
                                selection.q(position, position)
                            }
                        }
                    }
                    13 -> {
                        if (selection.g.p.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val position = selection.h(layoutProxy, 1)
                                selection.q(position, position)
                            }
                        }
                    }
                    14 -> selection.o()
                    15 -> selection.n()
                    16 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                    }
                    17 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                    }
                    18 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            selection.q(0, 0)
                        }
                    }
                    19 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.p.length > 0) {
                            val length = text.p.length
                            selection.q(length, length)
                        }
                    }
                    // Cases 20 to 25 ask the selection for edits of a given B5.w_2 type and apply
                    // them only when some are returned.
                    20 -> {
                        val edits = selection.a(B5.w_2(13))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    21 -> {
                        val edits = selection.a(B5.w_2(14))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    22 -> {
                        val edits = selection.a(B5.w_2(15))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    23 -> {
                        val edits = selection.a(B5.w_2(16))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    24 -> {
                        val edits = selection.a(B5.w_2(17))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    25 -> {
                        val edits = selection.a(B5.w_2(18))
                        if (edits != null) {
                            keyInput.a(edits)
                        }
                    }
                    // When keyInput.e is false, a newline is inserted as text. Otherwise the
                    // action result decides whether the key counts as handled.
                    26 -> {
                        if (!keyInput.e) {
                            keyInput.a(Z.d_2.z(k1.a_2("\n", 1)))
                        } else {
                            val actions = keyInput.a.x
                            handled.element = actions.p.r.b(keyInput.l)
                        }
                    }
                    // Tab is inserted as text when keyInput.e is false. Otherwise the key is
                    // reported as not handled, so it can go elsewhere.
                    27 -> {
                        if (!keyInput.e) {
                            keyInput.a(Z.d_2.z(k1.a_2("\t", 1)))
                        } else {
                            handled.element = false
                        }
                    }
                    // Selects the whole text. Example: "hello" gives q(0, 5).
                    28 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.p.length > 0) {
                            selection.q(0, text.p.length)
                        }
                    }
                    // Cases 29 to 44 repeat an earlier movement and then call selection.p(). For
                    // example, 31 matches 6 and 43 matches 18, each followed by p().
                    29 -> {
                        selection.i()
                        selection.p()
                    }
                    30 -> {
                        selection.m()
                        selection.p()
                    }
                    31 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    32 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.p.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    33 -> {
                        selection.l()
                        selection.p()
                    }
                    34 -> {
                        selection.j()
                        selection.p()
                    }
                    35 -> {
                        selection.o()
                        selection.p()
                    }
                    36 -> {
                        selection.n()
                        selection.p()
                    }
                    37 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                        selection.p()
                    }
                    38 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                        selection.p()
                    }
                    39 -> {
                        if (selection.g.p.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val position = selection.g(layout, -1)
                                selection.q(position, position)
                            }
                        }
                        selection.p()
                    }
                    40 -> {
                        if (selection.g.p.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val position = selection.g(layout, 1)
                                selection.q(position, position)
                            }
                        }
                        selection.p()
                    }
                    41 -> {
                        if (selection.g.p.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val position = selection.h(layoutProxy, -1)
                                selection.q(position, position)
                            }
                        }
                        selection.p()
                    }
                    42 -> {
                        if (selection.g.p.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val position = selection.h(layoutProxy, 1)
                                selection.q(position, position)
                            }
                        }
                        selection.p()
                    }
                    43 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }
                    44 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.p.length > 0) {
                            val length = text.p.length
                            selection.q(length, length)
                        }
                        selection.p()
                    }
                    // The packed range keeps its second offset in the low 32 bits, and the caret
                    // collapses there. Example: a range packed as (2, 7) collapses to 7.
                    45 -> {
                        selection.e.a = null
                        if (selection.g.p.length > 0) {
                            val range = selection.f
                            val end = (range and 0xffffffffL).toInt()
                            selection.q(end, end)
                        }
                    }
                    // Undo first records the current text and range through keyInput.h.a, then
                    // pops the undo top. The pop happens only when the top has an older entry
                    // linked behind it.
                    46 -> {
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            val range = selection.f
                            val text = selection.g
                            undoManager.a(k1.x_2.a(selection.h, text, range, 4))
                        }
                        val history = keyInput.h
                        if (history != null) {
                            val undoTop = history.a
                            var restored: k1.x_2? = null
                            // Restoring requires two entries: the current top, which moves to the
                            // redo stack, and the previous one, which becomes current. A single
                            // entry changes nothing.
                            if (undoTop != null) {
                                val previous = undoTop.o as V.o_2?
                                if (previous != null) {
                                    history.a = previous
                                    // The count c drops by the text length of the entry that
                                    // leaves the undo stack. Redo adds the same length back.
                                    history.c -= (undoTop.p as k1.x_2).a.p.length
                                    val undone = undoTop.p as k1.x_2
                                    val redoTop = history.b
                                    history.b = V.o_2(redoTop, undone)
                                    restored = previous.p as k1.x_2
                                }
                            }
                            if (restored != null) {
                                // keyInput.k is called only when an entry was actually restored.
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    // Redo pops the redo top, pushes it onto the undo stack, adds its text length
                    // to c and restores it. An empty redo stack does nothing.
                    47 -> {
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            val redoTop = undoManager.b
                            var restored: k1.x_2? = null
                            if (redoTop != null) {
                                undoManager.b = redoTop.o as V.o_2?
                                val redone = redoTop.p as k1.x_2
                                val undoTop = undoManager.a
                                undoManager.a = V.o_2(undoTop, redone)
                                val count = undoManager.c
                                undoManager.c = redone.a.p.length + count
                                restored = redoTop.p as k1.x_2
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    // These two mapped commands are accepted on purpose and do nothing.
                    48, 49 -> {
                    }
                    else -> throw B5.u_2(0)
                }
                return Unit
            }
            // Merges the link's styles according to interaction flags: bit 1 adds the focused
            // style, bit 2 the hovered style and bit 4 the pressed style, each merged over the
            // result so far. It then registers a kind-2 instance to apply the merge.
            5 -> {
                val builder = arg as o0_2
                val range = primary as f1.e_2<*>
                val link = range.a as f1.n_2
                val styles = link.a()
                val baseStyle: f1.F_2?
                if (styles != null) {
                    baseStyle = styles.a
                } else {
                    baseStyle = null
                }
                val interaction = (secondary as f0_2).b
                // Example: g() returning 5 sets bits 1 and 4, so the base style is merged with the
                // focused style and then the pressed style, and hovered is skipped.
                var focusedStyle: f1.F_2? = if ((interaction.g() and 1) != 0) link.a()?.b else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle: f1.F_2? = if ((interaction.g() and 2) != 0) link.a()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                val pressedStyle: f1.F_2? = if ((interaction.g() and 4) != 0) link.a()?.d else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                // A fresh BooleanRef starts false, so the first range the new instance sees is
                // never restyled and the match state never leaks across calls.
                val styleUpdate = MultiActionLambda(Ref.BooleanRef(), range, mergedStyle, 2)
                builder.b = builder.a.b(styleUpdate)
                return Unit
            }
            // Adds one menu entry per component. Items become labelled entries, classification
            // entries need API 28 and a non-null context, and separators are appended. Any other
            // component type is skipped.
            6 -> {
                val menuScope = arg as y.d_2
                val components = (tertiary as P.c_2).a as List<*>
                val count = components.size
                for (index in 0 until count) {
                    val component = components[index] as P.b_2
                    if (component is P.d_2) {
                        val label = L4.S_2(1, component)
                        val leadingIcon: p0.d_2?
                        if (component.c == 0) {
                            leadingIcon = null
                        } else {
                            leadingIcon = p0.d_2(D.E0_2(4, component), true, -1930700965)
                        }
                        val session = secondary as P.g_2
                        y.d_2.b(menuScope, label, leadingIcon, G.m_2(9, component, session), 6)
                    } else if (component is P.h_2) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            val context = primary as Context?
                            if (context != null) {
                                val actionIndex = component.c
                                val classification: TextClassification = component.b
                                // A negative index uses the classification itself. Otherwise the
                                // action at that index in classification.actions is used.
                                if (actionIndex < 0) {
                                    val label = L4.S_2(2, classification)
                                    val icon: Drawable? = classification.icon
                                    val leadingIcon: p0.d_2?
                                    if (icon != null) {
                                        leadingIcon = p0.d_2(D.E0_2(5, icon), true, -1123224187)
                                    } else {
                                        leadingIcon = null
                                    }
                                    y.d_2.b(menuScope, label, leadingIcon, G.m_2(10, context, classification), 6)
                                } else {
                                    val action: RemoteAction = classification.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = L4.S_2(3, action)
                                    val leadingIcon: p0.d_2?
                                    if (!isPrimary && !action.shouldShowIcon()) {
                                        leadingIcon = null
                                    } else {
                                        leadingIcon = p0.d_2(D.E0_2(6, action), true, -1261173016)
                                    }
                                    y.d_2.b(menuScope, label, leadingIcon, H.H_2(15, action), 6)
                                }
                            }
                        }
                    } else if (component is P.f_2) {
                        val separator = y.b_2.a
                        menuScope.a.add(separator)
                    }
                }
                return Unit
            }
            // Passes a pointer position to the selection manager only when j() is true, the text
            // is non-empty and the state has a non-null d(). On success it calls change.a() and
            // sets the secondary flag.
            7 -> {
                val change = arg as N0.u_2
                val position = change.c
                val indicator = primary as B0.d_2
                val selectionManager = tertiary as X.S_2
                val fieldManager = selectionManager.d as X.g0_2
                var handled = false
                if (fieldManager.j() && fieldManager.m().a.p.length != 0) {
                    val state = fieldManager.d
                    if (state != null && state.d() != null) {
                        selectionManager.d(fieldManager.m(), position, false, indicator)
                        handled = true
                    }
                }
                if (handled) {
                    change.a()
                    (secondary as Ref.BooleanRef).element = true
                }
                return Unit
            }
            // Builds the text context menu between two separators. Cut, copy, paste, select all
            // and autofill are added only when their conditions hold, and their titles come from
            // the platform string resources.
            8 -> {
                val menuBuilder = arg as O.a_2
                val separator = P.f_2.b
                menuBuilder.a.a(separator)
                val fieldManager = tertiary as X.g0_2
                // Cut needs a non-collapsed selection and l set to true. Copy only needs the
                // selection to be non-collapsed.
                val canCut = !f1.N_2.c(fieldManager.m().b) && (fieldManager.l.getValue() as Boolean)
                val cutTask = X.k0_2(fieldManager, null)
                val scope = primary as B5.C_2
                // Each launcher is created even when its item is skipped. Only the added entries
                // can ever invoke one.
                val cutLauncher = G.m_2(scope, cutTask)
                val context = secondary as Context
                val cutResources: Resources = context.resources
                val onCut = C5.d_2(14, cutLauncher, null)
                val items = menuBuilder.a
                if (canCut) {
                    val key = P.e_2.a
                    val title = cutResources.getString(android.R.string.cut)
                    items.a(P.d_2(key, title, android.R.attr.actionModeCutDrawable, onCut))
                }
                val selectionCollapsed = f1.N_2.c(fieldManager.m().b)
                val copyTask = X.l0_2(fieldManager, null)
                val copyLauncher = G.m_2(scope, copyTask)
                val copyResources: Resources = context.resources
                val onCopy = C5.d_2(14, copyLauncher, null)
                if (!selectionCollapsed) {
                    val key = P.e_2.b
                    val title = copyResources.getString(android.R.string.copy)
                    items.a(P.d_2(key, title, android.R.attr.actionModeCopyDrawable, onCopy))
                }
                val clipEntry = if (fieldManager.l.getValue() as Boolean) fieldManager.w.getValue() as U0.p0_2? else null
                val canPaste = clipEntry != null && clipEntry.a.description.hasMimeType("text/*")
                val pasteTask = X.m0_2(fieldManager, null)
                val pasteLauncher = G.m_2(scope, pasteTask)
                val pasteResources: Resources = context.resources
                val onPaste = C5.d_2(14, pasteLauncher, null)
                if (canPaste) {
                    val key = P.e_2.c
                    val title = pasteResources.getString(android.R.string.paste)
                    items.a(P.d_2(key, title, android.R.attr.actionModePasteDrawable, onPaste))
                }
                // Select all is offered whenever N_2.d of the selection differs from the text
                // length. Example: text length 5 with a value of 5 hides it.
                val canSelectAll = f1.N_2.d(fieldManager.m().b) != fieldManager.m().a.p.length
                val selectAll = X.j0_2(fieldManager, 0)
                val afterSelectAll = X.j0_2(fieldManager, 1)
                val selectAllResources: Resources = context.resources
                val onSelectAll = C5.d_2(14, afterSelectAll, selectAll)
                if (canSelectAll) {
                    val key = P.e_2.d
                    val title = selectAllResources.getString(android.R.string.selectAll)
                    items.a(P.d_2(key, title, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
                }
                // Autofill exists only on API 26 and later and needs l to be true and a collapsed
                // selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = p0_2.Autofill
                    val canAutofill = (fieldManager.l.getValue() as Boolean) && f1.N_2.c(fieldManager.m().b)
                    val autofillTask = X.j0_2(fieldManager, 2)
                    val autofillResources: Resources = context.resources
                    val onAutofill = C5.d_2(14, autofillTask, null)
                    if (canAutofill) {
                        val key = autofill.o
                        val title = autofillResources.getString(autofill.p)
                        val iconAttr = autofill.q
                        items.a(P.d_2(key, title, iconAttr, onAutofill))
                    }
                }
                items.a(separator)
                return Unit
            }
            // Maps an app entry to a list item. An entry is new when its id is missing from
            // tertiary and selected when its id is in secondary. Each new entry increments the
            // counter in primary.
            9 -> {
                val application = arg as V4.AppEntry
                val knownIds = tertiary as Set<*>
                val id = application.H
                val known = knownIds.contains(id)
                val isNew = !known
                if (!known) {
                    (primary as Ref.IntRef).element++
                }
                val selected = (secondary as Set<*>).contains(id)
                // Locale.ROOT keeps the lowercase search key the same on every device locale, so
                // matching does not change with language rules such as the dotted and dotless i.
                val searchName = application.o.lowercase(Locale.ROOT)
                return ApplicationItem(application, isNew, selected, searchName)
            }
            10 -> {
                return drawFittedImage(arg)
            }
            // Keeps only the digits of the input, passes them through I3.a_2.e0 with 3, and stores
            // the result. The callback runs only when the parsed number is between 0 and 255.
            11 -> {
                val input = arg as String
                val builder = StringBuilder()
                val length = input.length
                for (index in 0 until length) {
                    val char = input[index]
                    if (Character.isDigit(char)) {
                        builder.append(char)
                    }
                }
                val digits = builder.toString()
                val trimmed = I3.a_2.e0(3, digits)
                val textState = primary as h0.a0<Any?>
                textState.setValue(trimmed)
                val current = textState.getValue() as String
                // An empty string becomes -1, which fails the range check, so the callback is
                // skipped. Example: "300" parses to 300 and is also skipped.
                val parsed = Integer.parseInt(if (current.length == 0) "-1" else current)
                val valueState = secondary as h0.f0_2
                valueState.h(parsed)
                val channel = valueState.g()
                if (channel >= 0 && channel < 256) {
                    (tertiary as Function1<Any?, Any?>).invoke(valueState.g())
                }
                return Unit
            }
            // Sets a list of two semantics actions labelled by primary and secondary. Both call
            // the tertiary callback, through S0_2 with 0 and 1 respectively.
            12 -> {
                val receiver = arg as c1.l_2
                val onAction = tertiary as Function1<Any?, Any?>
                val firstCallback = X4.S0_2(0, onAction)
                val firstAction = c1.d_2(primary as String, firstCallback)
                val secondCallback = X4.S0_2(1, onAction)
                val actions = f5.m_2.N(arrayOf(firstAction, c1.d_2(secondary as String, secondCallback)))
                c1.k.w.a(receiver, actions)
                return Unit
            }
            13 -> {
                return updateStyleValue(arg)
            }
            14 -> {
                return buildItems(arg)
            }
            // Hands the style to the callback, clears primary and then runs secondary, in that
            // order.
            15 -> {
                val style = arg as T4.StyleSettings
                (tertiary as Function1<Any?, Any?>).invoke(style)
                (primary as h0.a0<Any?>).setValue(null)
                (secondary as Function0<Any?>).invoke()
                return Unit
            }
            16 -> {
                return selectIcon(arg)
            }
            17 -> {
                return rename(arg)
            }
            18 -> {
                return applySemanticsText(arg)
            }
            19 -> {
                return applyStyle(arg)
            }
            20 -> {
                return openUrl(arg)
            }
            21 -> {
                return scrollStep(arg)
            }
            22 -> {
                return placeLabel(arg)
            }
            23 -> {
                return drawCutout(arg)
            }
            24 -> {
                return observeLifecycle(arg)
            }
            25 -> {
                return onFocusChanged(arg)
            }
            26 -> {
                return applyClickAction(arg)
            }
            27 -> {
                return placeAtOffset(arg)
            }
            28 -> {
                return startController(arg)
            }
            else -> {
                // The size is stored in primary. The radius becomes half the smaller of its two
                // packed halves, and the centre is derived from the same size. Example: 200 wide
                // and 100 high gives a radius of 50.
                val size = arg as r1.l_2
                val sizeState = primary as h0.a0<Any?>
                val radiusState = secondary as h0.a0<Any?>
                val centerState = tertiary as h0.a0<Any?>
                sizeState.setValue(r1.l_2(size.a))
                val packed = (sizeState.getValue() as r1.l_2).a
                radiusState.setValue(Math.min((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) * 0.5f)
                val center = Z.e_2.m((sizeState.getValue() as r1.l_2).a)
                centerState.setValue(z0.a_2(center))
                return Unit
            }
        }
    }
}
