/*
 * Runs one of four bodies chosen by kind, each casting the captured iconEntry, valueEntry, parent
 * and other to its own types and calling into p2 as an h0.s_2. Kind 0 returns width decorated with
 * a RenderLambda drawing body, or t0.o_2.a when any gate fails. Kind 1 chains the modifier through
 * AppShapes.cornerShape, FrameColors and a 1.5f-width call, then draws an optional bitmap with a
 * G.z_2 callback. Kind 2 emits up to three MenuItems entries, and any other kind emits one
 * SelectableItems item per map entry. Each body stores the lambdas it builds with m0 and reuses
 * the value P() returns until a change check fires or that value is h0.m_2.a.
 */
package app.render

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.foundation.layout.FillElement
import model.MenuOption
import theme.AppShapes
import ui.FrameColors
import ui.FrameDefaults
import ui.MenuActionLambda
import ui.MenuItems
import ui.SelectableItems

/**
 * Every captured value is Any? and is cast only inside the chosen body, so a kind built with the
 * wrong types fails with ClassCastException when invoke runs, not at construction.
 */
class ContentLambda(
    @JvmField val iconEntry: Any?,
    @JvmField val valueEntry: Any?,
    @JvmField val parent: Any?,
    @JvmField val other: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val width = p1 as t0.r_2
                val composer = p2 as h0.s_2
                (p3 as Number).toInt()
                // Every path through kind 0 makes this outer b0 and the final p(false), plus
                // exactly one inner b0/p(false) pair in whichever branch it takes, so the calls
                // stay matched.
                composer.b0(-84507373)
                val isDark = composer.j(U0.v0_2.w) as Boolean
                val darkChanged = composer.g(isDark)
                // V.k(isDark) is built only when isDark changed or P() returned h0.m_2.a, as on a
                // first call; otherwise the earlier V.k is reused.
                var holder = composer.P()
                if (darkChanged || holder == h0.m_2.a) {
                    holder = V.k(isDark)
                    composer.m0(holder)
                }
                val inputTheme = holder as V.k
                val styles = iconEntry as A0.d0_2
                // hasShadow is 0 only when styles.a is exactly 16L; then the format test below
                // fails and kind 0 yields t0.o_2.a even if the flag and text state pass.
                val hasShadow = if (styles.a == 16L) 0 else 1
                // Three nested gates decide the result: the Boolean c.value of the U0.I0_2 read
                // with U0.v0_2.t, then textState.b(), then the format and hasShadow test; every
                // failed gate gives t0.o_2.a.
                val plainWrapper = if ((composer.j(U0.v0_2.t) as U0.I0_2).c.value as Boolean) {
                    val textState = valueEntry as M.e0_2
                    if (textState.b()) {
                        val inputData = parent as k1.x_2
                        val inputFormat = inputData.b
                        if (f1.N_2.c(inputFormat) && hasShadow != 0) {
                            composer.b0(-707487962)
                            val maxSize = f1.N_2(inputFormat)
                            // The ReloadSuspendLambda depends only on inputTheme, so it is rebuilt
                            // only when that changes, and it is then handed to h0.b_2.h with
                            // inputData.a and maxSize.
                            val themeChanged = composer.h(inputTheme)
                            var validator = composer.P()
                            if (themeChanged || validator == h0.m_2.a) {
                                validator = ReloadSuspendLambda(inputTheme, null)
                                composer.m0(validator)
                            }
                            val boxes = validator as (Any?, Any?) -> Any?
                            h0.b_2.h(inputData.a, maxSize, boxes, composer)
                            // The non-short-circuit or runs all five checks on every call,
                            // whatever the earlier ones return; the drawing body is rebuilt when
                            // any of them reports true or the stored value is h0.m_2.a.
                            val anyChanged = composer.h(inputTheme) or composer.h(other as k1.r_2) or
                                composer.f(inputData) or composer.h(textState) or composer.f(styles)
                            var placement = composer.P()
                            if (anyChanged || placement == h0.m_2.a) {
                                // RenderLambda kind 0 casts these five values in this order as
                                // theme, other, input data, text state and styles, so the argument
                                // order must match those casts.
                                val liveBody = RenderLambda(
                                    inputTheme,
                                    other,
                                    inputData,
                                    textState,
                                    styles,
                                    0
                                )
                                composer.m0(liveBody)
                                placement = liveBody
                            }
                            val decorated = androidx.compose.ui.draw.a_2.c(width, placement as (Any?) -> Any?)
                            composer.p(false)
                            decorated
                        } else {
                            composer.b0(-705473241)
                            composer.p(false)
                            t0.o_2.a
                        }
                    } else {
                        composer.b0(-705473241)
                        composer.p(false)
                        t0.o_2.a
                    }
                } else {
                    composer.b0(-705473241)
                    composer.p(false)
                    t0.o_2.a
                }
                composer.p(false)
                return plainWrapper
            }
            1 -> {
                val modifier = p1 as t0.r_2
                val composer = p2 as h0.s_2
                val flags = (p3 as Number).toInt()
                // If flags and 6 is zero, those bits are filled from composer.f(modifier): 4 when
                // it returns true, 2 otherwise; for example flags = 0 with f returning false gives
                // dirty = 2.
                val dirty = if (flags and 6 == 0) flags or (if (!composer.f(modifier)) 2 else 4) else flags
                // The body is skipped, and V() is called instead, only when dirty and 0x13 equals
                // 0x12 and E() is true; dirty = 2 masks to 2, so the body runs.
                if (dirty and 0x13 != 0x12 || !composer.E()) {
                    val playerPadding = iconEntry as FrameColors
                    FrameDefaults.spacing
                    val colorName = AppShapes.cornerShape
                    // The modifier passes through Z.a_2.h with the corner shape, then through
                    // a_2.b with the background color, then through Z.b_2.f with width 1.5f, the
                    // border color and the same shape.
                    val inputWidth = Z.a_2.h(modifier, colorName)
                    val paddedWidth = androidx.compose.foundation.a_2.b(inputWidth, playerPadding.backgroundColor, A0.W_2.a)
                    val bordered = Z.b_2.f(paddedWidth, 1.5f, playerPadding.borderColor, colorName)
                    val originMode = D.n_2.d(t0.c_2.o, false)
                    val pageLifecycle = composer.T
                    // Folds the 64-bit composer.T into an Int by XORing its two halves; T =
                    // 0x100000002 gives 1 xor 2 = 3.
                    val fallbackOrigin = (pageLifecycle xor (pageLifecycle ushr 32)).toInt()
                    val origin = composer.l()
                    val requestedMode = t0.a_2.c(composer, bordered)
                    val factory = T0.j_2.b
                    // f0 comes first; then k(factory) runs when S is true, or p0() when it is
                    // false, before any value is written with h0.b_2.G.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, originMode, T0.j_2.f)
                    h0.b_2.G(composer, origin, T0.j_2.e)
                    val rendererType = T0.j_2.g
                    // j3.q0_2.y runs only when S is true or P() returns something other than
                    // fallbackOrigin.
                    if (composer.S || composer.P() != fallbackOrigin) {
                        j3.q0_2.y(fallbackOrigin, composer, fallbackOrigin, rendererType)
                    }
                    h0.b_2.G(composer, requestedMode, T0.j_2.d)
                    // This group closes after the if, so a null bitmap draws nothing but still
                    // pairs this b0 with a p(false).
                    composer.b0(1887806907)
                    val rawBitmap = valueEntry as Bitmap?
                    if (rawBitmap != null) {
                        val demoBitmap = A0.h_2(rawBitmap)
                        val scale: FillElement = androidx.compose.foundation.layout.d_2.c
                        Z.g_2.d(demoBitmap, null, scale, composer, 432, 248)
                        composer.b0(-1224400529)
                        // The G.z_2 callback is rebuilt when the bitmap, the nullable source Rect,
                        // the FrameColors or typeHint changes, and it is reused otherwise.
                        val bitmapChanged = composer.h(rawBitmap)
                        val source = parent as Rect?
                        val sourceChanged = bitmapChanged or composer.h(source) or composer.f(playerPadding)
                        val typeHint = other as f1.M_2
                        val anyChanged = sourceChanged or composer.f(typeHint)
                        var rotator = composer.P()
                        if (anyChanged || rotator == h0.m_2.a) {
                            rotator = G.z_2(rawBitmap, source, playerPadding, typeHint, 5)
                            composer.m0(rotator)
                        }
                        composer.p(false)
                        Z.d_2.e(
                            scale,
                            rotator as (Any?) -> Any?,
                            composer,
                            6
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val iconColorAttr = p1 as D.y_2
                val gen1 = p2 as h0.s_2
                val gen2 = (p3 as Number).toInt()
                // The menu runs unless gen2 and 0x11 equals 0x10 and E() is true; for example gen2
                // = 0x10 skips it only when E() returns true.
                if (gen2 and 0x11 != 0x10 || !gen1.E()) {
                    gen1.b0(1135888588)
                    val colorName = other as h0.a0
                    val rawPainter = iconEntry as (() -> Any?)?
                    if (rawPainter != null) {
                        val format = MenuItems.firstLabel
                        gen1.b0(-1633490746)
                        val changed = gen1.f(rawPainter)
                        var wrapper = gen1.P()
                        if (changed || wrapper == h0.m_2.a) {
                            wrapper = MenuActionLambda(rawPainter, colorName, 3)
                            gen1.m0(wrapper)
                        }
                        gen1.p(false)
                        c0.n_2.b(
                            format,
                            wrapper as () -> Any?,
                            null,
                            MenuItems.firstIcon,
                            null,
                            false,
                            null,
                            null,
                            gen1, 3078, 500
                        )
                    }
                    gen1.p(false)
                    gen1.b0(1135904357)
                    val ref2 = valueEntry as (() -> Any?)?
                    if (ref2 != null) {
                        val value = MenuItems.secondLabel
                        gen1.b0(-1633490746)
                        val changed = gen1.f(ref2)
                        var validator = gen1.P()
                        if (changed || validator == h0.m_2.a) {
                            validator = MenuActionLambda(ref2, colorName, 4)
                            gen1.m0(validator)
                        }
                        gen1.p(false)
                        c0.n_2.b(
                            value,
                            validator as () -> Any?,
                            null,
                            MenuItems.secondIcon,
                            null,
                            false,
                            null,
                            null,
                            gen1, 3078, 500
                        )
                    }
                    gen1.p(false)
                    val serial = parent as (() -> Any?)?
                    if (serial != null) {
                        val accountIssuer = MenuItems.thirdLabel
                        gen1.b0(-1633490746)
                        val changed = gen1.f(serial)
                        var issuer = gen1.P()
                        if (changed || issuer == h0.m_2.a) {
                            issuer = MenuActionLambda(serial, colorName, 5)
                            gen1.m0(issuer)
                        }
                        gen1.p(false)
                        c0.n_2.b(
                            accountIssuer,
                            issuer as () -> Any?,
                            null,
                            MenuItems.thirdIcon,
                            null,
                            false,
                            null,
                            null,
                            gen1, 3078, 500
                        )
                    }
                } else {
                    gen1.V()
                }
                return Unit
            }
            else -> {
                val itemProvider = p1 as D.y_2
                val scrollerRef = p2 as h0.s_2
                val scrollerFlags = (p3 as Number).toInt()
                if (scrollerFlags and 0x11 != 0x10 || !scrollerRef.E()) {
                    // One item is emitted per map entry in the map's iteration order, so an empty
                    // map emits none; keys must be MenuOption and values must be String.
                    for (entry in (iconEntry as Map<*, *>).entries) {
                        val option = entry.key as MenuOption
                        val value = entry.value as String
                        // Selection is an identity comparison with valueEntry, so a null
                        // valueEntry leaves every item unselected.
                        val isLeading = option === valueEntry as MenuOption?
                        scrollerRef.b0(-1746271574)
                        val onSelect = parent as (Any?) -> Any?
                        val changed = scrollerRef.f(onSelect) or scrollerRef.d(option.ordinal)
                        var brush = scrollerRef.P()
                        if (changed || brush == h0.m_2.a) {
                            brush = F.m_2(onSelect, option, other as h0.a0, 23)
                            scrollerRef.m0(brush)
                        }
                        scrollerRef.p(false)
                        SelectableItems.selectableItem(value, isLeading, brush as () -> Any?, scrollerRef, 0)
                    }
                } else {
                    scrollerRef.V()
                }
                return Unit
            }
        }
    }
}
