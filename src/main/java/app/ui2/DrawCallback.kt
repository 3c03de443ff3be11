package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Draw callbacks sharing one class; [kind] selects the body. Kind 0 draws the colour-target
 * preview (SegmentPreview): the image, and over a selection its moving hatch.
 */
class DrawCallback(
  @JvmField val source: Any?,
  @JvmField val extra: Any?,
  @JvmField val color: Long,
  @JvmField val state: Any?,
  @JvmField val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(scope: Any?) {
    when (kind) {
      0 -> {
        val drawScope = scope as DrawScope
        // The draw size, each side rounded to whole pixels.
        val dstSize = IntSize(drawScope.size.width.roundToInt(), drawScope.size.height.roundToInt())
        val image = source as ImageBitmap
        drawScope.drawImage(image, IntOffset.Zero, IntSize(image.width, image.height), IntOffset.Zero, dstSize)
        val masked = extra as SelectionMasks?
        if (masked != null) {
          // Progress scrolls the stripes along by up to one spacing. At progress 0.5 with an
          // 11-unit spacing, the first stripe starts 5.5 units further along.
          val progress = ((state as State<*>).value as Number).toFloat()
          val spacing = with(drawScope) { 11.dp.toPx() }
          val strokeWidth = with(drawScope) { 2.dp.toPx() }
          val canvas = drawScope.drawContext.canvas
          val width = drawScope.size.width
          val height = drawScope.size.height
          // Stripes go onto an offscreen layer so the mask image can cut them out.
          canvas.saveLayer(Rect(Offset.Zero, Size(width, height)), Paint())
          // Starting one height to the left and running to width plus height lets each diagonal
          // stripe, which slopes right by the height, cover the whole area from edge to edge.
          var x = progress * spacing + -drawScope.size.height
          while (x <= drawScope.size.height + drawScope.size.width) {
            val stripeColor = Color(color.toULong()).copy(alpha = 0.55f)
            val start = Offset(x, 0.0f)
            val endX = drawScope.size.height + x
            val endY = drawScope.size.height
            val end = Offset(endX, endY)
            drawScope.drawLine(stripeColor, start, end, strokeWidth)
            x += spacing
          }
          val maskImage = masked.area
          val maskBitmap: Bitmap = maskImage.asAndroidBitmap()
          // DstIn is passed for the mask only, so it keeps the stripes where the mask is and
          // clears them elsewhere.
          drawScope.drawImage(maskImage, IntOffset.Zero, IntSize(maskBitmap.width, maskBitmap.height), IntOffset.Zero, dstSize, blendMode = BlendMode.DstIn)
          // Ends the offscreen layer opened before the stripes. It must come after the mask draw
          // so the mask applies only to the stripes.
          drawScope.drawContext.canvas.restore()
          val overlay = masked.edges
          val overlayWidth = overlay.width
          drawScope.drawImage(overlay, IntOffset.Zero, IntSize(overlayWidth, overlay.height), IntOffset.Zero, dstSize, colorFilter = BlendModeColorFilter(Color(color.toULong()), BlendMode.SrcIn))
        }
      }
    }
  }
}
