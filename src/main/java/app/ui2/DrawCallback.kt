package app.ui2

import android.graphics.Bitmap
import android.text.Layout
import kotlin.jvm.internal.Ref

/**
 * Drawing and text-measuring callbacks sharing one class; [kind] selects the body.
 */
class DrawCallback(
  @JvmField val source: Any?,
  @JvmField val extra: Any?,
  @JvmField val color: Long,
  @JvmField val state: Any?,
  @JvmField val kind: Int,
) : (Any?) -> Unit {

  /**
   * Argument order differs from the primary constructor: boxes become source, the start index
   * becomes extra, the running top offset becomes state, and kind is fixed at 2.
   */
  constructor(
    color: Long,
    boxes: FloatArray,
    arrayStart: Ref.IntRef,
    top: Ref.FloatRef,
  ) : this(boxes, arrayStart, color, top, 2)

  override fun invoke(scope: Any?) {
    when (kind) {
      0 -> {
        val drawScope = scope as C0.d_2
        // Packs the draw size as two 32-bit halves, width in the high half and height in the low
        // half, after each passes through W.
        val dstSize = (t5.a_2.W(Float.fromBits((drawScope.e() shr 32).toInt())).toLong() shl 32) or
          (t5.a_2.W(Float.fromBits((drawScope.e() and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
        val image = source as A0.h_2
        A0.M_2.v(drawScope, image, (image.a.width.toLong() shl 32) or (image.a.height.toLong() and 0xffffffffL), 0L, dstSize, 0.0f, null, 0, 0, 992)
        val masked = extra as MaskedImage?
        if (masked != null) {
          // Progress scrolls the stripes along by up to one spacing. At progress 0.5 with an
          // 11-unit spacing, the first stripe starts 5.5 units further along.
          val progress = ((state as v.H_2).q.value as Number).toFloat()
          val spacing = drawScope.u(11f)
          val strokeWidth = drawScope.u(2f)
          val canvas = drawScope.x().i()
          val width = Float.fromBits((drawScope.e() shr 32).toInt())
          val height = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
          val widthBits = width.toRawBits().toLong()
          // Stripes go onto an offscreen layer so the mask image can cut them out.
          canvas.e(Z.a_2.d(0L, (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)), A0.W_2.j())
          // Starting one height to the left and running to width plus height lets each diagonal
          // stripe, which slopes right by the height, cover the whole area from edge to edge.
          var x = progress * spacing + -Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
          while (x <= Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) + Float.fromBits((drawScope.e() shr 32).toInt())) {
            val stripeColor = A0.x_2.b(0.55f, color)
            val start = (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val endX = Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) + x
            val endY = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
            val end = (endY.toRawBits().toLong() and 0xffffffffL) or (endX.toRawBits().toLong() shl 32)
            A0.M_2.w(drawScope, stripeColor, start, end, strokeWidth, 0, 480)
            x += spacing
          }
          val maskImage = masked.mask
          val maskBitmap: Bitmap = maskImage.a
          // Mode 6 is passed for the mask only, so it is blended differently from the plain image
          // and the overlay.
          A0.M_2.v(drawScope, maskImage, (maskBitmap.width.toLong() shl 32) or (maskBitmap.height.toLong() and 0xffffffffL), 0L, dstSize, 0.0f, null, 6, 0, 736)
          // Ends the offscreen layer opened before the stripes. It must come after the mask draw
          // so the mask applies only to the stripes.
          drawScope.x().i().l()
          val overlay = masked.overlay
          val overlayWidth = overlay.a.width
          A0.M_2.v(drawScope, overlay, (overlay.a.height.toLong() and 0xffffffffL) or (overlayWidth.toLong() shl 32), 0L, dstSize, 0.0f, A0.p_2(5, color), 0, 0, 864)
        }
      }
      1 -> {
        val arcColor = color
        val arrowPath = state as A0.k
        val drawScope = scope as C0.d_2
        val progress = (source as d0.a0).invoke()
        // The first 40% of progress draws nothing. The rest is scaled by 5/3 so it reaches 1 at
        // full progress: 0.7 gives 0.3 × 5/3 = 0.5.
        val adjustedPercent = Math.max(Math.min(1.0f, progress) - 0.4f, 0.0f) * 5 / 3
        // Overshoot is how far progress goes past 1 in absolute value, clamped to 0..2.
        val overshoot = Z.a_2.l(Math.abs(progress) - 1.0f, 0.0f, 2.0f)
        // With overshoot o, the term o − o²/4 peaks at 1 when o is 2, so the extra rotation is
        // bounded.
        val rotation = (0.4f * adjustedPercent + -0.25f + (overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4)) * 0.5f
        val fullCircle = 360f
        val startAngle = rotation * fullCircle
        val endAngle = (0.8f * adjustedPercent + rotation) * fullCircle
        val scale = Math.min(1.0f, adjustedPercent)
        val arrowValues = f0.a_2(0)
        arrowValues.a = endAngle
        arrowValues.b = scale
        val alpha = ((extra as h0.Y0_2).value as Number).toFloat()
        val center = drawScope.K()
        val drawContext = drawScope.x()
        val previousSize = drawContext.q()
        drawContext.i().n()
        // The canvas save made just before must be restored in finally, even if drawing throws, or
        // the rotation would leak into later draws.
        try {
          (drawContext.p as A.b_2).y(rotation, center)
          val arcRadius = drawScope.u(f0.i_2.b)
          val strokeWidth = f0.i_2.a
          // Adding half the stroke to the radius makes the bounds reach the outer edge of the
          // stroke.
          val radius = drawScope.u(strokeWidth) / 2.0f + arcRadius
          val sizeCenter = Z.c_2.u(drawScope.e())
          val centerY = (sizeCenter and 0xffffffffL).toInt()
          val centerX = (sizeCenter shr 32).toInt()
          val bounds = z0.b_2(
            Float.fromBits(centerX) - radius,
            Float.fromBits(centerY) - radius,
            Float.fromBits(centerX) + radius,
            Float.fromBits(centerY) + radius,
          )
          A0.M_2.t(drawScope, arcColor, startAngle, endAngle - startAngle, bounds.d(), bounds.c(), alpha, C0.h_2(drawScope.u(strokeWidth), 0.0f, 0, 0, null, 26), 768)
          f0.i_2.c(drawScope, arrowPath, bounds, arcColor, alpha, arrowValues)
        } finally {
          v.i_2.i(drawContext, previousSize)
        }
      }
      2 -> {
        val paragraphInfo = scope as f1.q_2
        val range = color
        // Clamps the requested range to this paragraph's span before converting it to
        // paragraph-local offsets.
        val start = if (paragraphInfo.b > f1.N_2.f(range)) paragraphInfo.b else f1.N_2.f(range)
        val end = if (paragraphInfo.c >= f1.N_2.e(range)) f1.N_2.e(range) else paragraphInfo.c
        val localRange = f1.E_2.b(paragraphInfo.d(start), paragraphInfo.d(end))
        val arrayStart = extra as Ref.IntRef
        var index = arrayStart.element
        val paragraph = paragraphInfo.a
        val startOffset = f1.N_2.f(localRange)
        val endOffset = f1.N_2.e(localRange)
        val textLayout = paragraph.d as g1.j_2
        val layout: Layout = textLayout.f
        val length = layout.text.length
        // These checks go through l1.a_2.a. Whether they stop execution is decided there, so the
        // lines below may still run on bad input.
        if (startOffset < 0) l1.a_2.a("startOffset must be > 0")
        if (startOffset >= length) l1.a_2.a("startOffset must be less than text length")
        if (endOffset <= startOffset) l1.a_2.a("endOffset must be greater than startOffset")
        if (endOffset > length) l1.a_2.a("endOffset must be smaller or equal to text length")
        // Every character takes four floats. Ten characters need 40 free slots from the start
        // index on.
        val needed = (endOffset - startOffset) * 4
        val boxes = source as FloatArray
        if (boxes.size - index < needed) {
          l1.a_2.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
        }
        val firstLine = layout.getLineForOffset(startOffset)
        // endOffset is exclusive, so the last line is found from its final character, endOffset −
        // 1.
        val lastLine = layout.getLineForOffset(endOffset - 1)
        val horizontalCache = b1.i_2(textLayout)
        // Each character gets left, top, right, bottom in boxes.
        for (line in firstLine..lastLine) {
          val lineStart = layout.getLineStart(line)
          val lineEnd = textLayout.f(line)
          var offset = Math.max(startOffset, lineStart)
          val limit = Math.min(endOffset, lineEnd)
          val top = textLayout.g(line)
          val bottom = textLayout.e(line)
          val paragraphLtr = layout.getParagraphDirection(line) == 1
          while (offset < limit) {
            val charRtl = layout.isRtlCharAt(offset)
            val left: Float
            val right: Float
            // The four branches pick which edge is left and which is right from the paragraph
            // direction and the character direction. The last boolean chooses the primary or
            // secondary horizontal position.
            if (paragraphLtr && !charRtl) {
              left = horizontalCache.a(offset, false, false, true)
              right = horizontalCache.a(offset + 1, true, true, true)
            } else if (paragraphLtr && charRtl) {
              right = horizontalCache.a(offset, false, false, false)
              left = horizontalCache.a(offset + 1, true, true, false)
            } else if (!paragraphLtr && charRtl) {
              right = horizontalCache.a(offset, false, false, true)
              left = horizontalCache.a(offset + 1, true, true, true)
            } else {
              left = horizontalCache.a(offset, false, false, false)
              right = horizontalCache.a(offset + 1, true, true, false)
            }
            boxes[index] = left
            boxes[index + 1] = top
            boxes[index + 2] = right
            boxes[index + 3] = bottom
            index += 4
            offset++
          }
        }
        // The shift loop covers only the slots this paragraph wrote, from the start index to
        // length × 4 past it.
        val rangeEnd = f1.N_2.d(localRange) * 4 + arrayStart.element
        var boxIndex = arrayStart.element
        val yOffset = state as Ref.FloatRef
        // Shift this paragraph's boxes down by the height of the paragraphs before it.
        while (boxIndex < rangeEnd) {
          val topIndex = boxIndex + 1
          val offsetY = yOffset.element
          boxes[topIndex] = boxes[topIndex] + offsetY
          boxes[boxIndex + 3] += offsetY
          boxIndex += 4
        }
        // Moving the shared index and y offset forward lets the next paragraph append its boxes
        // below this one.
        arrayStart.element = rangeEnd
        yOffset.element = paragraph.c() + yOffset.element
      }
      else -> {
        val imageRef = extra as Ref.ObjectRef<*>
        val imageSize = color
        val colorFilter = state as A0.p_2?
        val contentScope = scope as T0.K_2
        contentScope.a()
        val bounds = source as z0.b_2
        val canvasScope = contentScope.o
        val transform = canvasScope.p.p as A.b_2
        val left = bounds.a
        val top = bounds.b
        // The translation is undone in finally, so the canvas is restored even if the image draw
        // throws.
        transform.E(left, top)
        try {
          A0.M_2.v(contentScope, imageRef.element as A0.h_2, imageSize, 0L, 0L, 0.0f, colorFilter, 0, 0, 890)
        } finally {
          (canvasScope.p.p as A.b_2).E(-left, -top)
        }
      }
    }
  }
}
