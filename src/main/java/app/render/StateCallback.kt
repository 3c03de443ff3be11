/*
 * Applies a one-argument update to `viewModel`, chosen by `kind`. Kind 1 handles a new `k1.x_2`
 * value; kinds 2 and above forward an action's `a` field to `viewModel.r.b`.
 */
package app.render

/**
 * One-argument callback bound to a text field state, chosen by [kind].
 */
class StateCallback(
    val viewModel: e0_2,
    val kind: Int
) : r5.c_2 {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                viewModel.q.setValue(p1 as Boolean)
                return e5.s_2.a
            }
            1 -> {
                val value = p1 as k1.x_2
                val imp = value.a
                val newImport = imp.p
                val old = viewModel.j
                // When `viewModel.j` is null, `old?.p` is null, so any non-null `newImport` counts
                // as a change.
                if (newImport != old?.p) {
                    // The text changed: drop the handle state and hide the toolbar.
                    viewModel.k.setValue(T_2.None)
                    val state = viewModel.t
                    // Only one flag is cleared per change: `t` if it is true, otherwise `s`.
                    if (state.getValue() as Boolean) {
                        state.setValue(false)
                    } else {
                        val bool = false
                        viewModel.s.setValue(bool)
                    }
                }
                val b = f1.N_2.b
                viewModel.f(b)
                viewModel.e(b)
                viewModel.u.invoke(value)
                val idleTimeout = viewModel.b
                val job = idleTimeout.a
                // When `idleTimeout.a` is null, `s` is not called.
                if (job != null) {
                    job.s(idleTimeout, null)
                }
                return e5.s_2.a
            }
            2 -> {
                val action = p1 as k1.j_2
                // Kind 2 discards the result, whereas the `else` body returns it.
                viewModel.r.b(action.a)
                return e5.s_2.a
            }
            else -> {
                val action = p1 as k1.j_2
                return viewModel.r.b(action.a)
            }
        }
    }
}
