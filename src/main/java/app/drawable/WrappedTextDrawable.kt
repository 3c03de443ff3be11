package app.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Draws text wrapped into a 256 px wide box of at most three lines, centred in a fixed 256x256
 * area.
 */
class WrappedTextDrawable(
    text: String,
    typeface: Typeface,
    textColor: Int
) : PaintDrawable() {
    val maxWidth = 256
    val maxHeight = 256

    override val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val layout: StaticLayout

    init {
        paint.color = textColor
        paint.textSize = 50f
        paint.typeface = typeface

        // Determine which single word to measure:
        //  - If exactly one word, use it
        //  - Else pick the widest among the first three words
        val words = text.split(' ')
        // A single word is measured as is; otherwise only the widest of the first three words
        // decides the text size.
        val wordToMeasure = if (words.size == 1) {
            words[0]
        } else {
            words
                .take(3)
                .maxByOrNull { measureTextWidth(it) }
                ?: words.last()
        }

        // Shrink textSize until that word fits within 256 px, but not below 30
        while (measureTextWidth(wordToMeasure) > 256) {
            // Steps down 1 px at a time from 50 and stops at 30, so a long word may still be wider
            // than 256 and get broken by the layout.
            if (paint.textSize > 30f) paint.textSize -= 1f else break
        }

        // Build a wrapping StaticLayout, constrained to 256 px wide,
        // at most 3 lines, ellipsized at the end.
        layout = StaticLayout.Builder
            .obtain(text, 0, text.length, paint, maxWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(3)
            .build()
    }


    /**
     * maxWidth is always 256, so bounds are never used here; a 200 px layout gets an offset of 28.
     */
    fun getOffsetX(): Float =
        if (maxWidth > 0) (maxWidth - layout.width) / 2f
        else (bounds.width() - layout.width) / 2f

    /**
     * With a 100 px tall layout the offset is (256 - 100) / 2 = 78.
     */
    fun getOffsetY(): Float =
        if (maxHeight > 0) (maxHeight - layout.height) / 2f
        else (bounds.height() - layout.height) / 2f

    override fun draw(canvas: Canvas) {
        val dx = getOffsetX()
        val dy = getOffsetY()
        // Restoring to the saved count undoes the translate even if layout drawing throws.
        val checkpoint = canvas.save()
        canvas.translate(dx, dy)
        try {
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun getIntrinsicHeight(): Int = layout.height
    override fun getIntrinsicWidth(): Int = layout.width
}
