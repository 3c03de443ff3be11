/*
 * Text span that draws with a shader from a Brush at a fixed alpha. The shader comes from derived
 * state over this span and is read each time the paint is updated.
 */
package text.style;

import graphics.Brush;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.lifecycle.P_2;

import runtime.ComposeHelpers;
import runtime.MutableLongState;
import runtime.State;

import profile.DrawingUtils;

import geometry.PackedValue;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final Brush brush;
    public final MutableLongState sizeState;
    public final State shaderState;

    public ShaderSpan(Brush brush, float f) {
        this.brush = brush;
        this.alpha = f;
        // Long state that starts from a fixed packed value.
        MutableLongState mutableLongStateLongState = ComposeHelpers.longState(new PackedValue(9205357640488583168L));
        this.sizeState = mutableLongStateLongState;
        this.shaderState = ComposeHelpers.derivedState(new P_2(10, this));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        DrawingUtils.setPaintAlpha(textPaint, this.alpha);
        // Reading the derived state gives its current value, recomputed only after state it read
        // has changed.
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
