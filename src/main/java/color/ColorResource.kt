/*
 * A shader brush that paints one resolved colour while keeping the resource reference it came
 * from. Equality and hashing use both values, so two brushes with the same colour but different
 * references stay distinct.
 */
package color

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import resources.ResourceUtil

/**
 * A brush of a colour that came from a resource reference such as "@color/accent": it paints the
 * resolved colour and keeps the reference, so the vector can be written back with it.
 */
class ColorResource(
    @JvmField val reference: String,
    @JvmField val color: Long,
) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val argb = ResourceUtil.toArgb(color)
        // Both gradient ends have the same colour, so the shader is solid at any size, and CLAMP
        // extends it past the 0–1 span.
        return LinearGradient(0f, 0f, 1f, 0f, argb, argb, Shader.TileMode.CLAMP)
    }

    override fun equals(other: Any?): Boolean =
        other is ColorResource && other.reference == reference && other.color == color

    override fun hashCode(): Int = reference.hashCode() * 31 + color.hashCode()

    override fun toString(): String = "ColorResource(reference=$reference, color=$color)"
}
