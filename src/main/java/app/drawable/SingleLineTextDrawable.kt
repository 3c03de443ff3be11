/*
 * Draws one line of text centred in a fixed 256 by 256 area. The init block sets up the paint,
 * shrinks the text size until the text fits 256 px, then records the intrinsic size from that
 * final paint. draw uses the same paint to place the text on the canvas.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

class SingleLineTextDrawable(
    val text: String,
    typeface: Typeface?,
    textSize: Float,
    textColor: Int,
    strokeWidth: Float,
) : PaintDrawable() {

    /**
     * Both are fixed at 256, so drawing centres on this area rather than on the drawable's bounds.
     */
    val width = 256
    val height = 256

    override val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val intrinsicWidth: Int
    private val intrinsicHeight: Int
    init {
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize
        paint.typeface = typeface

        // A positive stroke width draws outlined text; zero or less keeps the paint's default
        // style.
        if (strokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        }

        // Lowers the size one unit per pass until the measured width is at most 256; there is no
        // lower limit on the size.
        while (measureTextWidth(text) > width) {
            paint.textSize -= 1
        }

        // Measured after shrinking, so it matches the size actually drawn.
        intrinsicWidth = measureTextWidth(text)
        // Line height from the paint's font metrics, descent minus ascent.
        intrinsicHeight = paint.fontMetricsInt
            .let { it.descent - it.ascent }
    }


    fun getOffsetY(): Float {
        // Ascent is negative and descent positive, so this is half the glyph box's offset from the
        // baseline. For example, ascent -40 and descent 10 give -15, so the baseline lands at 128
        // + 15 = 143.
        val textHeight = paint.run { descent() + ascent() } / 2f
        return if (height > 0) {
            height / 2f - textHeight
        } else {
            bounds.exactCenterY() - textHeight
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawText(
            text,
            /* start = */ 0,
            /* end = */ text.length,
            /* x = */ if (width > 0) {
                width / 2f
            } else {
                bounds.exactCenterX()
            },
            /* y = */ getOffsetY(),
            /* paint = */ paint
        )
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

}
