/*
 * Holds four observable editor values seeded from a MaterialYouPackEditState. When the state or a
 * field is null, it falls back to -1, the default foreground and background styles, and 1.0.
 * alphaState is seeded from strokeScale.
 */
package app.ui2

import app.drawable.MaterialYouPackEditState
import app.effect2.ColorizerStyle

class SettingsHolder {

    val indexState: h0.f0_2

    val primaryState: h0.i0_2<ColorizerStyle>
    val secondaryState: h0.i0_2<ColorizerStyle>
    val alphaState: h0.e0_2

    constructor(state: MaterialYouPackEditState?) {
        val i = state?.scheme ?: -1
        indexState = h0.f0_2(i)
        val primary = state?.customForeground ?: MaterialYouPackEditState.DEFAULT_FOREGROUND
        primaryState = h0.b_2.x(primary)
        val secondary = state?.customBackground ?: MaterialYouPackEditState.DEFAULT_BACKGROUND
        secondaryState = h0.b_2.x(secondary)
        val f = state?.strokeScale ?: 1.0f
        alphaState = h0.e0_2(f)
    }

    val index: Int
        get() = indexState.g()

    /**
     * reset() writes exactly those fallbacks, so a reset holder matches one built from a null
     * state.
     */
    fun reset() {
        indexState.h(-1)
        val e = MaterialYouPackEditState.DEFAULT_FOREGROUND
        primaryState.value = e
        val f = MaterialYouPackEditState.DEFAULT_BACKGROUND
        secondaryState.value = f
        alphaState.h(1.0f)
    }

    companion object {

        @JvmField
        val saver =
            Y2.d_2(
                12,
                B5.v_2(23),
                SaverLambda(21)
            )
    }
}
