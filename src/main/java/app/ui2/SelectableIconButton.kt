/*
 * Composable body for one pack icon that shows style.preview with a size and shape modifier,
 * border modifiers, a press-driven scale and a click handler. The border width comes from v.h_2.a,
 * labelled selectedIconBorder, with a target of 2 or 0 depending on whether the icon is selected
 * or enabled. A separate 1.5 outline is added only when showBorder is set and the icon is neither.
 * One remembered interaction source feeds both the pressed state that sets the scale target and
 * the clickable modifier.
 */
package app.ui2

import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.effect2.PackIconPreview

class SelectableIconButton(
    @JvmField val style: PackIconPreview,
    @JvmField val isSelected: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val onClick: r5.a_2,
    @JvmField val showBorder: Boolean
) : r5.e_2 {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as h0.s_2
        if (((second as Number).toInt() and 3) == 2 && composer.E()) {
            composer.V()
        } else {
            val image = this.style.preview
            composer.b0(569651328)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val shape = Y4.b_2.c
            var modifier = Z.a_2.h(fillMaxSize, shape)
            val isEnabled = this.isEnabled
            val isSelected = this.isSelected
            // highlighted is 0 only when the icon is neither selected nor enabled; for example
            // selected false and enabled true gives 1 and a target width of 2.
            val highlighted = if (!isSelected && !isEnabled) 0 else 1
            composer.b0(1450389947)
            val borderWidth = v.h_2.a(if (highlighted != 0) 2f else 0f, null, "selectedIconBorder", composer, 384, 10)
            // The border modifier is applied only while the current width is above 0, so at
            // exactly 0 no border call is made.
            if (java.lang.Float.compare((borderWidth.value as r1.f_2).o, 0f) > 0) {
                modifier = Z.b_2.f(modifier, (borderWidth.value as r1.f_2).o, SelectionColors.selectedBorder, shape)
            }
            composer.p(false)
            composer.b0(569652271)
            // Idle icons get a faint outline when requested.
            if (showBorder && !isSelected && !isEnabled) {
                modifier = Z.b_2.f(
                    modifier,
                    1.5f,
                    A0.x_2.b(0.55f, (composer.j(c0.k0_2.a) as c0.j0_2).j),
                    shape
                )
            }
            composer.p(false)
            composer.p(false)
            val local = IconLocals.local
            val onClick = this.onClick
            composer.b0(-719534222)
            val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
            composer.b0(1849434622)
            val remembered = composer.P()
            val empty = h0.m_2.a
            val interactionSource = (if (remembered == empty) v.i_2.e(composer) else remembered) as B.l_2
            composer.p(false)
            val pressed = a.a_2.D(interactionSource, composer, 6).value as Boolean
            // The target scale is 0.86 while pressed and 1.0 otherwise, passed with v.e_2.r(0.5f,
            // 400.0f, null, 4) under the label iconPressScale.
            val pressScale = v.h_2.b(
                if (pressed) 0.86f else 1.0f,
                v.e_2.r(0.5f, 400.0f, null, 4),
                "iconPressScale",
                composer,
                3120,
                20
            )
            composer.b0(5004770)
            val scaleChanged = composer.f(pressScale)
            var layerBlock = composer.P()
            // ScaleLayerLambda is rebuilt when f(pressScale) returns true, so the layer block
            // tracks the current scale holder.
            if (scaleChanged || layerBlock == empty) {
                layerBlock = ScaleLayerLambda(pressScale, 6)
                composer.m0(layerBlock)
            }
            val layerAction = layerBlock as r5.c_2
            composer.p(false)
            val scaled = androidx.compose.ui.graphics.a_2.a(modifier, layerAction)
            composer.b0(-1633490746)
            // The handler depends on both the view and onClick, and a change to either builds a
            // new ViewClickLambda.
            val clickChanged = composer.h(view) or composer.f(onClick)
            var clickHandler = composer.P()
            if (clickChanged || clickHandler == empty) {
                clickHandler = ViewClickLambda(view, onClick, 2)
                composer.m0(clickHandler)
            }
            val clickAction = clickHandler as r5.a_2
            composer.p(false)
            // The same interactionSource that a.a_2.D reads for the pressed state goes into the
            // clickable modifier.
            val clickable = androidx.compose.foundation.a_2.c(scaled, interactionSource, null, false, null, clickAction, 28)
            composer.p(false)
            // Z.g_2.d receives the preview image, a null second argument and the finished modifier
            // chain.
            Z.g_2.d(image, null, clickable, composer, 48, 248)
        }
        return e5.s_2.a
    }
}
