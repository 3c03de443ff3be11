package app.ui2

import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.effect2.PackIconPreview

/**
 * Icon tile with an animated selection border, an optional faint outline and a press-scale
 * animation.
 */
class SelectableIconButton(
    @JvmField val style: PackIconPreview,
    @JvmField val isSelected: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val onClick: kotlin.jvm.functions.Function0,
    @JvmField val showBorder: Boolean
) : kotlin.jvm.functions.Function2 {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as androidx.compose.runtime.Composer
        if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val image = this.style.preview
            composer.startReplaceGroup(569651328)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val shape = Y4.b_2.c
            var modifier = Z.a_2.h(fillMaxSize, shape)
            val isEnabled = this.isEnabled
            val isSelected = this.isSelected
            // Either selected or enabled highlights the tile.
            val highlighted = if (!isSelected && !isEnabled) 0 else 1
            composer.startReplaceGroup(1450389947)
            val borderWidth = v.h_2.a(if (highlighted != 0) 2f else 0f, null, "selectedIconBorder", composer, 384, 10)
            // The border is added only while the animated width is above zero, so it vanishes at
            // the end of the fade-out.
            if (java.lang.Float.compare((borderWidth.value as r1.f_2).o, 0f) > 0) {
                modifier = Z.b_2.f(modifier, (borderWidth.value as r1.f_2).o, SelectionColors.selectedBorder, shape)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(569652271)
            // Idle icons get a faint outline when requested.
            if (showBorder && !isSelected && !isEnabled) {
                modifier = Z.b_2.f(
                    modifier,
                    1.5f,
                    A0.x_2.b(0.55f, (composer.consume(c0.k0_2.a) as c0.j0_2).j),
                    shape
                )
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val local = IconLocals.local
            val onClick = this.onClick
            composer.startReplaceGroup(-719534222)
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            composer.startReplaceGroup(1849434622)
            val remembered = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The interaction source is reused when one is remembered, so press state persists
            // across recompositions.
            val interactionSource = (if (remembered == empty) v.i_2.e(composer) else remembered) as B.l_2
            composer.endReplaceGroup()
            val pressed = a.a_2.D(interactionSource, composer, 6).value as Boolean
            // Pressed tiles shrink to 86% with a spring of damping 0.5 and stiffness 400.
            val pressScale = v.h_2.b(
                if (pressed) 0.86f else 1.0f,
                v.e_2.r(0.5f, 400.0f, null, 4),
                "iconPressScale",
                composer,
                3120,
                20
            )
            composer.startReplaceGroup(5004770)
            val scaleChanged = composer.changed(pressScale)
            var layerBlock = composer.rememberedValue()
            // The graphics layer lambda is rebuilt only when the scale state object changes.
            if (scaleChanged || layerBlock == empty) {
                layerBlock = ScaleLayerLambda(pressScale, 6)
                composer.updateRememberedValue(layerBlock)
            }
            val layerAction = layerBlock as kotlin.jvm.functions.Function1
            composer.endReplaceGroup()
            val scaled = androidx.compose.ui.graphics.a_2.a(modifier, layerAction)
            composer.startReplaceGroup(-1633490746)
            // The click handler is rebuilt if the view or the onClick callback changes.
            val clickChanged = composer.changedInstance(view) or composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler == empty) {
                clickHandler = ViewClickLambda(view, onClick, 2)
                composer.updateRememberedValue(clickHandler)
            }
            val clickAction = clickHandler as kotlin.jvm.functions.Function0
            composer.endReplaceGroup()
            val clickable = androidx.compose.foundation.a_2.c(scaled, interactionSource, null, false, null, clickAction, 28)
            composer.endReplaceGroup()
            Z.g_2.d(image, null, clickable, composer, 48, 248)
        }
        return Unit
    }
}
