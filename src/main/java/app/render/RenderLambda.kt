/*
 * Runs one of eight bodies chosen by kind, casting the captured first to fifth fields to the types
 * that body uses. Kind 0 draws one stroke whose x comes from a transformed offset and a rect. Kind
 * 1 fills a V.u_2 from its fields, kind 3 switches an IconEditorState to a vector icon, and kind 6
 * forwards to SystemPackageInstallerStatusReceiver.a. Kinds 2, 4 and 5 start blocks with B5.F_2.v
 * on a captured B5.C_2. The remaining kind advances an r2.b_2, writes its results into Ref holders
 * and returns whether it advanced.
 */
package app.render

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import icons.IconItem
import java.util.UUID
import kotlin.jvm.internal.Ref
import ru.welsatia.ackpine.impl.receiver.SystemPackageInstallerStatusReceiver
import ru.welsatia.ackpine.impl.session.CompletableSession
import ui.AnimateToTargetBlock
import ui.AnimationJobHolder
import ui.AppliedChange
import ui.ApplyIconBlock
import ui.IconEditorState
import ui.IconManager
import ui.IconSourceType
import ui.ImportUriBlock
import z.k1_2

class RenderLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * This constructor is used for kind 1 and stores its arguments out of order: first = field,
     * second = mapping, third = value, fourth = state and fifth = manager, matching the casts in
     * kind 1.
     */
    constructor(
        value: k1.x_2,
        field: V.e_2,
        mapping: k1.k,
        state: M.i_2,
        manager: M.z_2
    ) : this(field, mapping, value, state, manager, 1)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = o as T0.K_2
                scope.a()
                // An alpha of exactly 0 draws nothing.
                val alpha = (first as V.k).c.g()
                if (alpha != 0.0f) {
                    val value = third as k1.x_2
                    f1.N_2.c
                    // start is the high 32 bits of value.b; for value.b = (5L shl 32) or 9 it is
                    // 5.
                    val start = (value.b shr 32).toInt()
                    val transformed = (second as k1.r_2).b(start)
                    val layout = (fourth as M.e0_2).d()
                    val rect = if (layout != null) {
                        layout.a.c(transformed)
                    } else {
                        z0.b_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is floored and then raised to at least 1; 2.7 gives 2.0 and
                    // 0.4 gives 1.0.
                    var width = Math.floor(scope.u(M.v0_2.a).toDouble()).toFloat()
                    if (width < 1.0f) width = 1.0f
                    // The x is rect.a plus half the width, capped at the draw area's width (the
                    // high 32 bits of p.q()) minus half, and raised to at least half; with width 2
                    // and area 100, rect.a = 10 gives 11 and rect.a = -3 gives 1.
                    var half = width / 2
                    var caretX = rect.a + half
                    val drawContext = scope.o
                    val limit = Float.fromBits((drawContext.p.q() shr 32).toInt()) - half
                    if (caretX > limit) caretX = limit
                    if (!(caretX < half)) half = caretX
                    // Odd stroke widths are centred on a half pixel so the line stays sharp
                    val lineX = if (width.toInt() % 2 == 1) {
                        // For width 3 and x = 10.7 this gives 10.5, while an even width of 2
                        // rounds 10.7 to 11.
                        Math.floor(half.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(half.toDouble()).toFloat()
                    }
                    // Each point packs the x bits into the high 32 bits and a y value into the low
                    // 32 bits; both points share lineX, with y taken from rect.b and from rect.d.
                    val lineStart = (lineX.toRawBits().toLong() shl 32) or (rect.b.toRawBits().toLong() and 0xffffffffL)
                    val lineEnd = (lineX.toRawBits().toLong() shl 32) or (rect.d.toRawBits().toLong() and 0xffffffffL)
                    val brush = fifth as A0.d0_2
                    val canvas = drawContext.o.c
                    // The paint lives in drawContext.r and is reused across draws, so it is
                    // created once, and each setting below is written only when it differs from
                    // what this stroke needs.
                    var paint = drawContext.r
                    if (paint == null) {
                        paint = A0.W_2.j()
                        paint.C(1)
                        drawContext.r = paint
                    }
                    brush.a(alpha, drawContext.p.q(), paint)
                    if (paint.e != null) paint.v(null)
                    if (paint.b != 3) paint.t(3)
                    val nativePaint = paint.c as Paint
                    if (nativePaint.strokeWidth != width) paint.B(width)
                    if (nativePaint.strokeMiter != 4.0f) {
                        (paint.c as Paint).strokeMiter = 4.0f
                    }
                    if (paint.k() != 0) paint.z(0)
                    if (paint.l() != 0) paint.A(0)
                    if (paint.f != null) paint.x(null)
                    if (!nativePaint.isFilterBitmap) {
                        paint.w(1)
                    }
                    canvas.g(lineStart, lineEnd, paint)
                }
                return Unit
            }
            1 -> {
                val params = o as V.u_2
                val node = (first as V.e_2).a
                params.h = third as k1.x_2
                params.i = second as k1.k
                params.c = fourth as M.i_2
                params.d = fifth as M.z_2
                params.e = node?.D
                params.f = node?.E
                params.g = if (node != null) T0.f_2.i(node, U0.v0_2.s) as U0.X0_2 else null
                return Unit
            }
            2 -> {
                val enabled = o as Boolean
                // Nothing is launched while the h0.a0 in second holds no icon.
                val icon = (second as h0.a0).value as IconItem?
                if (icon != null) {
                    val manager = fourth as IconManager
                    val name = fifth as String
                    val ctx = third as Context
                    val block = ApplyIconBlock(enabled, ctx, manager, name, icon, null)
                    B5.F_2.v(first as B5.C_2, null, block, 3)
                }
                return Unit
            }
            3 -> {
                val icon = o as IconItem
                val editor = first as IconEditorState
                val type = editor.sourceType()
                // Only non-vector sources call second, clear third and fourth, and raise the
                // counter by one; after that, the editor fields are set the same way for every
                // source type.
                if (type != IconSourceType.VECTOR) {
                    (second as Function0<*>).invoke()
                    (third as h0.a0).value = null
                    (fourth as h0.a0).value = null
                    val counter = fifth as h0.f0_2
                    counter.h(counter.g() + 1)
                }
                editor.reset()
                editor.imageState.value = null
                editor.uriState.value = null
                editor.labelState.value = null
                editor.iconState.value = icon
                editor.extraState.value = null
                editor.typeState.value = IconSourceType.VECTOR
                return Unit
            }
            4 -> {
                val applied = o as AppliedChange
                val holder = first as AnimationJobHolder
                val target = holder.target
                val preset = applied.preset
                if (preset != null) {
                    (second as (Any?) -> Any?).invoke(preset)
                }
                val graphics = applied.graphics
                if (graphics != null) {
                    (third as (Any?) -> Any?).invoke(graphics)
                }
                // This check is false for NaN and infinite targets, so those still apply preset
                // and graphics but start no animation; otherwise a(null) runs on any previous job,
                // and the value B5.F_2.v returns is stored in holder.job.
                if (Math.abs(target) <= Float.MAX_VALUE) {
                    holder.job?.a(null)
                    val spec = fifth as x.D0_2
                    val block = AnimateToTargetBlock(holder, target, spec, null)
                    holder.job = B5.F_2.v(fourth as B5.C_2, null, block, 3)
                }
                return Unit
            }
            5 -> {
                val uri = o as Uri?
                if (uri != null) {
                    val callback = fourth as (Any?) -> Any?
                    val ctx = fifth as Context
                    val manager = second as IconManager
                    val name = third as String
                    val block = ImportUriBlock(manager, name, callback, ctx, uri, null)
                    B5.F_2.v(first as B5.C_2, null, block, 3)
                }
                return Unit
            }
            6 -> {
                val ctx = fifth as Context
                val session = o as CompletableSession<*>
                val receiver = first as SystemPackageInstallerStatusReceiver
                val intent = fourth as Intent
                return SystemPackageInstallerStatusReceiver.a(
                    receiver,
                    second as UUID,
                    third as BroadcastReceiver.PendingResult,
                    intent,
                    ctx,
                    session
                )
            }
            else -> {
                val offset = o as Float
                val owner = first as r2.b_2
                // A null next returns false and leaves every Ref untouched; otherwise
                // owner.g(next) runs, the total is accumulated, and consumed and remaining are
                // written back.
                val next = r2.b_2.f(owner.f as D5.h_2)
                if (next != null) {
                    owner.g(next)
                    val accumulated = second as Ref.ObjectRef<Any?>
                    val total = (accumulated.element as z.v0_2).a(next)
                    accumulated.element = total
                    val converter = fourth as k1_2
                    val consumed = converter.g(converter.e(total.a))
                    (third as Ref.FloatRef).element = consumed
                    // remaining is true when z.u0_2.a returns false for the difference between
                    // consumed and offset.
                    val remaining = !z.u0_2.a(consumed - offset)
                    (fifth as Ref.BooleanRef).element = remaining
                }
                return next != null
            }
        }
    }
}
