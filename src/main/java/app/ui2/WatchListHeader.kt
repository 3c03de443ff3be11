package app.ui2

import app.controls.SettingControls
import app.util.ComposeRanges

class WatchListHeader(
    private val items: List<*>,
    private val onStartChange: r5.c_2,
    private val startValue: Float,
    private val onEndChange: r5.c_2,
    private val valueRange: w5.a_2,
    private val emptyText: String,
    private val tooltipState: h0.a0,
    private val sliderState: h0.a0,
) : r5.f_2 {

    override fun b(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as h0.s_2
        val flags = (o3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.E()) {
            composer.V()
        } else {
            val spacing = D.h_2.g(8)
            composer.b0(-1746271574)
            val items = this.items
            // The list content is rebuilt when either the item list or the start callback changes;
            // the items are compared by identity.
            val dirty = composer.h(items) or composer.f(onStartChange)
            var content = composer.P()
            val empty = h0.m_2.a
            if (dirty || content == empty) {
                content = WatchListContent(tooltipState, items, onStartChange)
                composer.m0(content)
            }
            val listContent = content as r5.c_2
            composer.p(false)
            a.a_2.l(null, null, null, spacing, null, null, false, null, listContent, composer, 24576, 495)
            val label = Z.g_2.K(2131755801, composer)
            val sliderState = this.sliderState
            // Slider state is truncated to a whole number before display, so the slider shows
            // steps between 2 and 12.
            val fromTitle = (sliderState.value as Number).toInt().toFloat()
            composer.b0(5004770)
            var lambda = composer.P()
            // This remembered lambda depends on nothing that can change, so it is created once and
            // never rebuilt.
            if (lambda == empty) {
                lambda = StateLambda(sliderState, 18)
                composer.m0(lambda)
            }
            val callback = lambda as r5.c_2
            val range = ComposeRanges.rememberRange(composer, false, 2.0F, 12.0F)
            val defaultStep = SliderStyles.defaultStep
            SettingControls.slider(
                label, fromTitle, callback, range, false, SliderStyle(1.0F, 2, StaticLambda(2)), null, composer, 384, 368,
            )
            val maxLabel = Z.g_2.K(2131755809, composer)
            val maxStyle = SliderStyles.style(null, null, null, 14)
            SettingControls.slider(maxLabel, startValue, onEndChange, valueRange, false, maxStyle, null, composer, 0, 368)
            val summary: String
            if (items.isEmpty()) {
                composer.b0(-1473556520)
                var text = emptyText
                // An empty supplied text falls back to the string resource for an empty list.
                if (text.length == 0) {
                    text = Z.g_2.K(2131755806, composer)
                }
                composer.p(false)
                summary = text
            } else {
                composer.b0(-1473453569)
                // A non-empty list shows its count through a formatted resource string.
                summary = Z.g_2.L(2131755808, arrayOf<Any>(items.size), composer)
                composer.p(false)
            }
            val typography = (composer.j(app.ui3.W5_2.a) as app.ui3.V5_2).l
            val headerColor = (composer.j(c0.k0_2.a) as c0.j0_2).s
            c0.v5_2.b(
                summary, androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1.0F), headerColor, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, typography, composer, 48, 0, 131064,
            )
        }
        return e5.s_2.a
    }
}
