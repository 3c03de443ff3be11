/*
 * Bundles several three-argument callbacks into one function object, where kind fixes both the
 * receiver type and the argument types. Kinds 0 and 1 target GlobalOptionsViewModel and kinds 2
 * and 3 MainViewModel2. The even kind of each pair takes a String key and the odd one a Long id,
 * and each hands a new coroutine object with O_2.i(viewModel) to B5.F_2.v, then returns Unit. Any
 * other kind works on a U0.w_2 view and returns the result of U0.G_2.a.a.
 */
package app.main

import android.os.Build
import android.view.View

class CoroutineLauncher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val key = p1 as String
                val text = p2 as String
                // Numbers are narrowed with toInt, so a Double index is truncated, e.g. 2.9
                // becomes 2.
                val index = (p3 as Number).toInt()
                val viewModel = receiver as GlobalOptionsViewModel
                B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, GlobalAddCoroutine(viewModel, key, text, index, null), 3)
            }
            1 -> {
                // The id may arrive as any Number and is converted with toLong.
                val id = (p1 as Number).toLong()

                val text = p2 as String;val index = (p3 as Number).toInt()
                val viewModel = receiver as GlobalOptionsViewModel
                B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, GlobalUpdateCoroutine(viewModel, id, text, index, null), 3)
            }
            2 -> {
                val key = p1 as String
                val text = p2 as String
                val index = (p3 as Number).toInt()
                val viewModel = receiver as MainViewModel2
                B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, AddCoroutine(viewModel, key, text, index, null), 3)
            }
            3 -> {
                val id = (p1 as Number).toLong()

                val text = p2 as String;val index = (p3 as Number).toInt()
                val viewModel = receiver as MainViewModel2
                B5.F_2.v(androidx.lifecycle.O_2.i(viewModel), null, UpdateCoroutine(viewModel, id, text, index, null), 3)
            }
            else -> {
                // The fallback requires a null first argument; anything else fails with
                // ClassCastException.
                if (p1 != null) {
                    throw ClassCastException()
                }

                val offset = (p2 as z0.d_2).a
                val drawBlock = p3 as (Any?) -> Unit

                val view: View = receiver as U0.w_2
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // Density and font scale are read from the view's current resources on each call.
                val screenDensity = r1.d_2(density, fontScale)

                val shadowBuilder = w0.b_2(screenDensity, offset, drawBlock)

                // Below SDK 24 the call fails with NullPointerException before U0.G_2.a.a is
                // reached.
                if (Build.VERSION.SDK_INT < 24) {
                    throw NullPointerException()
                }
                return U0.G_2.a.a(view, null, shadowBuilder)
            }
        }
        return Unit
    }
}
