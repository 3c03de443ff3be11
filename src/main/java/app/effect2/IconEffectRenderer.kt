/*
 * Applies offset, scale, tint, an outline shape and a drop or inner shadow to an icon, driven by
 * the IconSet the renderer is built with. render first checks whether any work is needed. It then
 * either hands decoded bitmap layers to a second renderer, returns a transformed vector copy, or
 * rasterizes the icon and runs fixed stages in order: offset and scale, tint (INNER recolor or
 * OUTER/ADD stroke), overlay blend, outline shape, shadow. Each stage reads and replaces the local
 * resultBitmap, so later stages see earlier output. trimVectorIcon folds a crop around a vector
 * into scale and translation of its root group, giving render a vector it can transform before
 * rasterizing.
 */
package app.effect2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.imaging.BitmapAlphaUtils
import app.codec.IconHelper
import app.drawable.BitmapIcon
import app.drawable.BitmapIcon2
import app.drawable.CroppedIcon
import app.drawable.Icon
import app.drawable.VectorIcon
import app.effect2.ColorMath.isOutOfBoundsOrTransparent
import app.effect2.ColorMath.rgbToLab
import app.effect.createOutlineShader
import app.effect.hasShadowGradient
import app.effect.needsOffscreenLayer
import app.gradient.createGradientShader
import app.ui2.ShapePaths
import app.vector.copyNodes
import app.vector.scaleAround
import app.vector.scaleGroup
import app.vector.translateGroup
import java.util.HashMap
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Keeps the resources used to build the returned BitmapIcon2 and the effect options. render only
 * reads options and never reassigns either property, so an instance carries no state between
 * calls.
 */
class IconEffectRenderer(
    val resources: Resources,
    val options: IconSet,
) {

    /**
     * Returns the input unchanged when needsOffscreenLayer reports no offscreen work; otherwise it
     * returns a new icon. The four flags below choose the path: offset and scale alone on a
     * BitmapIcon or vector give icon.withForeground(...) or a VectorIcon, while any outline, tint
     * or shadow ends in a BitmapIcon2 built from the final bitmap.
     */
    fun render(icon: Icon): Icon {
        val opts = options
        val needsOffscreen = needsOffscreenLayer(opts)
        if (!needsOffscreen) return icon

        // hasOffset is read only on the raster path; vector copies are always translated by tx and
        // ty, which is a zero translation when both offsets are zero.
        val hasOffset = opts.offsetX != 0f || opts.offsetY != 0f
        val hasOutline = opts.outlineShape != PresetShape.NONE
        val hasTint = opts.tintMode != OutlineMode.NONE
        val hasShadow = hasShadowGradient(opts)

        // Bitmap icons with only offset/scale: render the image and the optional mask separately.
        if (icon is BitmapIcon && !hasOutline && !hasTint && !hasShadow) {
            // Offsets are reduced by a factor of 1.5 for these icons.
            val renderOpts = opts.copy(
                offsetX = opts.offsetX / 1.5f,
                offsetY = opts.offsetY / 1.5f,
            )
            // The nested renderer gets the reduced offsets, so offsetX 0.3 becomes 0.2, while
            // outline, tint and shadow stay off as this branch requires. It is given BitmapIcon2
            // wrappers of the decoded layers, which it processes through the general path below.
            val renderer = IconEffectRenderer(resources, renderOpts)
            // The foreground PNG is decoded once. The monochrome layer, when present, is decoded
            // and rendered by the same renderer so both layers get the same shift and scale; a
            // null monochromePng stays null.
            val bitmap = IconHelper.decodeBitmap(icon.foregroundPng)
            return icon.withForeground(
                renderer.render(BitmapIcon2(bitmap)).toBitmap(),
                icon.monochromePng?.let { IconHelper.decodeBitmap(it) }
                    ?.let { renderer.render(BitmapIcon2(it)).toBitmap() },
            )
        }

        // Gives a vector copy for a VectorIcon or a CroppedIcon wrapping one, and null for
        // anything else, which sends the icon down the raster path.
        val sourceVector = trimVectorIcon(icon)

        // Apply offset/scale to a vector copy before rasterizing (keeps vector quality).
        val scale = opts.scale
        // Offsets are fractions of the viewport: offsetX 0.1 on a 108-wide viewport translates by
        // 10.8 units. Translation comes before scaling, and scaling is taken around the viewport
        // center, which is (54, 54) for a 108×108 viewport.
        val transformedVector = sourceVector?.let { src ->
            val copy = src.copy()
            // The root's children are replaced by the list copyNodes returns before any transform
            // runs, so the calls below operate on that list.
            val nodes = copy.root.copyNodes()
            copy.root.nodes.clear()
            copy.root.nodes.addAll(nodes)
            val tx = copy.viewportWidth * opts.offsetX
            val ty = copy.viewportHeight * opts.offsetY
            copy.root.translateGroup(tx, ty)
            // Scale around the viewport center.
            if (scale != 1f) {
                val cx = copy.viewportWidth / 2f
                val cy = copy.viewportHeight / 2f
                // scaleAround with the center is followed by scaleGroup with the same factors;
                // both run only when scale is not 1.
                copy.root.scaleAround(scale, scale, cx, cy)
                copy.root.scaleGroup(scale, scale)
            }
            copy
        }

        // When we have a vector with only offset/scale (no effects), return it directly
        // to preserve vector quality.
        if (transformedVector != null && !hasOutline && !hasTint && !hasShadow) {
            // The vector result carries no alpha-mask flag or scale factor from a BitmapIcon2;
            // those are handled only at the end of the raster path.
            return transformedVector
        }

        // A vector is rasterized with largeBitmap, so its offset and scale are already in the
        // pixels. Other icons use toBitmap and get offset and scale below. A bitmap with no area
        // returns the input icon unchanged.
        val sourceBitmap = if (transformedVector != null) transformedVector.largeBitmap() else icon.toBitmap()
        if (sourceBitmap.width <= 0 || sourceBitmap.height <= 0) return icon

        val bitmapIcon = icon as? BitmapIcon2
        // The icon's own scale factor is applied to the bitmap when an outline or shadow is drawn.
        val iconScaleFactor = if (hasOutline || hasShadow) bitmapIcon?.scale ?: 1f else 1f
        val scaledBitmap =
            if (iconScaleFactor != 1f) BitmapAlphaUtils.scaleBitmap(sourceBitmap, iconScaleFactor) else sourceBitmap

        // The raster offset is a fraction of the bitmap size, drawn into a same-sized canvas
        // scaled around its center. For example, a 200×200 bitmap with offsetX 0.1 and scale 0.5
        // is drawn at x = 20 and then halved around (100, 100). Content pushed past the edges is
        // cut off. Vector icons skip this because their transform is already applied.
        val renderedBitmap =
            if (transformedVector == null && (hasOffset || scale != 1f)) {
                val w = scaledBitmap.width
                val h = scaledBitmap.height
                val offsetBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(offsetBitmap)
                canvas.scale(scale, scale, w / 2f, h / 2f)
                canvas.drawBitmap(scaledBitmap, w * opts.offsetX, h * opts.offsetY, Paint(Paint.FILTER_BITMAP_FLAG))
                offsetBitmap
            } else {
                scaledBitmap
            }

        val outlineShape = opts.outlineShape
        val tintMode = opts.tintMode

        // Recolor the bitmap by the tint mode, with the tint color or the tint gradient.
        var resultBitmap = if (tintMode != OutlineMode.NONE) {
            // Stroke width example: a 512px bitmap with strokeScale 4 gives 512 × 4 / 256 = 8px.
            // tintGrad is null unless the gradient's mode is GRADIENT, so any other mode falls
            // back to the flat tintColor.
            val maxDim = maxOf(renderedBitmap.width, renderedBitmap.height)
            // Scale-independent stroke width relative to a 256px reference icon.
            val strokeWidthPx = maxDim.toFloat() * opts.strokeScale / 256f
            val tintGrad = opts.tintGradient?.takeIf { it.mode == ColorMode.GRADIENT }
            val tintColor = opts.tintColor
            when (tintMode) {
                OutlineMode.NONE -> renderedBitmap
                // Recolors a band that starts at the visible edge and grows inward through pixels
                // whose color resembles the edge colors. labels holds -1 for untouched pixels, 0
                // for edge pixels and n for pixels reached n steps inward; pixels left at -1 keep
                // their original color.
                OutlineMode.INNER -> {
                    val w = renderedBitmap.width
                    val h = renderedBitmap.height

                    // Opaque pixels next to a transparent one (or the border) are the starting edge.
                    val pixels = IntArray(w * h)
                    renderedBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
                    val labels = IntArray(w * h) { -1 }
                    val queue = ArrayDeque<Int>()

                    for (y in 0 until h) {
                        for (x in 0 until w) {
                            val idx = y * w + x
                            // Fully transparent pixels are never edge pixels, while an opaque
                            // pixel on the bitmap border counts as an edge.
                            if ((pixels[idx] ushr 24) == 0) continue
                            if (isOutOfBoundsOrTransparent(w, h, x - 1, y, pixels) || isOutOfBoundsOrTransparent(w, h, x + 1, y, pixels) ||
                                isOutOfBoundsOrTransparent(w, h, x, y - 1, pixels) || isOutOfBoundsOrTransparent(w, h, x, y + 1, pixels)
                            ) {
                                labels[idx] = 0
                                queue.addLast(idx)
                            }
                        }
                    }

                    // Bucket the edge colors; lower the alpha threshold until some samples are found.
                    val minThresholds = intArrayOf(200, 40, 1)
                    val paletteHistogram = HashMap<Int, LongArray>()
                    var validSamples = 0
                    // Only edge pixels (label 0) are sampled. Because the loop stops at the first
                    // threshold that yields samples, the histogram is filled by a single pass. If
                    // no edge pixel has alpha 200 or more but some reach 40, the buckets hold only
                    // pixels with alpha 40 and above. If all three passes find nothing, the
                    // histogram stays empty.
                    for (minAlpha in minThresholds) {
                        for (i in pixels.indices) {
                            if (labels[i] != 0) continue
                            val c = pixels[i]
                            val a = c ushr 24
                            if (a >= minAlpha) {
                                val r = (c shr 16) and 0xFF
                                val g = (c shr 8) and 0xFF
                                val b = c and 0xFF
                                // Each channel is cut to its top 4 bits, giving 4096 possible
                                // buckets; r = 0xAB, g = 0x34, b = 0xFF gives key 0xA3F. Each
                                // bucket keeps a sample count and channel sums so its mean color
                                // can be taken later.
                                val key = ((r shr 4) shl 8) or ((g shr 4) shl 4) or (b shr 4)
                                val sums = paletteHistogram.getOrPut(key) { LongArray(4) } // [count, r, g, b]
                                sums[0]++
                                sums[1] += r.toLong()
                                sums[2] += g.toLong()
                                sums[3] += b.toLong()
                                validSamples++
                            }
                        }
                        if (validSamples > 0) break
                    }

                    // Buckets with at least 1% of the samples form the palette, in Lab.
                    val minCount = maxOf(1, validSamples / 100)
                    val labBuffer = FloatArray(3)
                    val validPaletteLabs = FloatArray(paletteHistogram.size * 3)
                    var paletteSize = 0

                    // minCount is 1% of the samples but at least 1, so 2500 samples need 25 per
                    // bucket and 50 samples need 1. Each qualifying bucket's mean color (Long sums
                    // divided by count) is converted to Lab and packed as three floats. The array
                    // is sized for every bucket and then trimmed by copyOf to the used length.
                    for (sums in paletteHistogram.values) {
                        if (sums[0] >= minCount) {
                            rgbToLab((sums[1] / sums[0]).toInt(), (sums[2] / sums[0]).toInt(), (sums[3] / sums[0]).toInt(), labBuffer)
                            validPaletteLabs[paletteSize++] = labBuffer[0]
                            validPaletteLabs[paletteSize++] = labBuffer[1]
                            validPaletteLabs[paletteSize++] = labBuffer[2]
                        }
                    }
                    val finalPaletteLabs = validPaletteLabs.copyOf(paletteSize)

                    // Spread from the edge into neighbours whose color is close to a palette color.
                    val colorThreshold = 30f * 30f // squared distance limit in Lab
                    val labBufferIn = FloatArray(3)
                    // Breadth-first spread: the queue starts with all edge pixels, so each label
                    // is the shortest step count from the edge. A neighbour is tested only while
                    // its label is still negative, and it joins if its Lab color lies within
                    // distance 30 of any palette color. Transparent neighbours are rejected, and
                    // with an empty palette every neighbour is rejected, leaving only the edge
                    // recolored. A rejected pixel stays at -1 and can be tested again when reached
                    // from another side.
                    while (!queue.isEmpty()) {
                        val idx = queue.removeFirst()
                        val x = idx % w
                        val y = idx / w
                        val neighbors =
                            intArrayOf(
                                if (x > 0 && labels[idx - 1] < 0) idx - 1 else -1,
                                if (x < w - 1 && labels[idx + 1] < 0) idx + 1 else -1,
                                if (y > 0 && labels[idx - w] < 0) idx - w else -1,
                                if (y < h - 1 && labels[idx + w] < 0) idx + w else -1,
                            )
                        for (n in neighbors) {
                            if (n < 0) continue
                            val pixel = pixels[n]
                            val a = pixel ushr 24
                            if (a == 0) continue

                            var matchFound = false
                            if (finalPaletteLabs.isNotEmpty()) {
                                val r = (pixel shr 16) and 0xFF
                                val g = (pixel shr 8) and 0xFF
                                val b = pixel and 0xFF
                                rgbToLab(r, g, b, labBufferIn)
                                for (pi in 0 until finalPaletteLabs.size step 3) {
                                    val dl = labBufferIn[0] - finalPaletteLabs[pi]
                                    val da = labBufferIn[1] - finalPaletteLabs[pi + 1]
                                    val db = labBufferIn[2] - finalPaletteLabs[pi + 2]
                                    if ((dl * dl + da * da + db * db) <= colorThreshold) {
                                        matchFound = true
                                        break
                                    }
                                }
                            }

                            if (matchFound) {
                                labels[n] = labels[idx] + 1
                                queue.addLast(n)
                            }
                        }
                    }

                    // Find max brightness among covered pixels for luminosity normalization.
                    var maxV = 0f
                    val hsv = FloatArray(3)
                    // The first pass takes the brightest HSV value among pixels two or more steps
                    // inward. Only if that finds nothing above zero, for example a band one pixel
                    // deep, does the second pass include all labeled pixels. If every labeled
                    // pixel is black, maxV becomes 1, which keeps the division below defined.
                    for (brightnessThreshold in 0..1) {
                        for (i in pixels.indices) {
                            if (if (brightnessThreshold == 0) labels[i] >= 2 else labels[i] >= 0) {
                                Color.colorToHSV(pixels[i], hsv)
                                if (hsv[2] > maxV) maxV = hsv[2]
                            }
                        }
                        if (maxV > 0f) break
                    }
                    if (maxV <= 0f) maxV = 1f

                    // Pre-compute gradient pixels for per-pixel sampling when tintGrad is active.
                    val tintHsv = FloatArray(3)
                    Color.colorToHSV(tintColor, tintHsv)

                    // The gradient is drawn once across the whole bitmap and read back, so each
                    // recolored pixel takes the gradient color at its own position. The temporary
                    // bitmap is recycled right after reading.
                    val gradPixels = if (tintGrad != null) {
                        val gradBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                        val gc = Canvas(gradBmp)
                        val gp = Paint(Paint.ANTI_ALIAS_FLAG)
                        val gc2 = tintGrad.buildColors()
                        gp.shader = createGradientShader(gc2, tintGrad.gradientType, tintGrad.gradientAngle, w, h, tintGrad.gradientPositions)
                        gc.drawRect(0f, 0f, w.toFloat(), h.toFloat(), gp)
                        IntArray(w * h).also {
                            gradBmp.getPixels(it, 0, w, 0, 0, w, h)
                            gradBmp.recycle()
                        }
                    } else null

                    // Alpha from single tintColor's alpha channel.
                    val flatAlpha = Color.alpha(tintColor)

                    // Hue and saturation come from the tint, and value is the tint's value scaled
                    // by the pixel's brightness relative to maxV. Alpha is the pixel's alpha times
                    // the tint alpha. For example, tint V 0.8, pixel V 0.5 and maxV 0.625 give
                    // 0.64; pixel alpha 200 with tint alpha 128 gives 200 × 128 / 255 = 100 in
                    // integer math. With a gradient, tintHsv is overwritten for every pixel.
                    for (i in pixels.indices) {
                        if (labels[i] < 0) continue
                        // When gradient: HSV from the gradient pixel; else HSV from tintColor.
                        // The value is scaled by the original pixel's normalized brightness.
                        val srcA = if (gradPixels != null) {
                            Color.colorToHSV(gradPixels[i], tintHsv)
                            Color.alpha(gradPixels[i])
                        } else {
                            flatAlpha
                        }
                        Color.colorToHSV(pixels[i], hsv) // hsv = original V
                        val value = (tintHsv[2] * hsv[2] / maxV).coerceIn(0f, 1f)
                        val result = floatArrayOf(tintHsv[0], tintHsv[1], value)
                        val rgb = Color.HSVToColor(result)
                        val a = (Color.alpha(pixels[i]) * srcA / 255)
                        pixels[i] = (a shl 24) or (rgb and 0x00FFFFFF)
                    }

                    // The recolored pixels go into a new bitmap, leaving renderedBitmap untouched;
                    // the overlay blend below reads it as the untinted image.
                    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                        it.setPixels(pixels, 0, w, 0, 0, w, h)
                    }
                }
                // OUTER and ADD take the same path. The content's alpha is stamped at offsets
                // around it to widen the shape, the widened mask is filled with the tint color or
                // gradient, and the original is drawn on top, so the color shows as a border
                // outside the content. The result keeps the input size, so a stroke reaching the
                // edge is cut off.
                OutlineMode.OUTER, OutlineMode.ADD -> {
                    val tintW = renderedBitmap.width
                    val tintH = renderedBitmap.height
                    val resultW = tintW
                    val resultH = tintH

                    // Spread the alpha outward to create a stroke around the content, then fill it with color.
                    val erodeRadius = maxOf(1f, strokeWidthPx)

                    val erodedMask = Bitmap.createBitmap(resultW, resultH, Bitmap.Config.ARGB_8888)
                    val erodeCanvas = Canvas(erodedMask)
                    // extractAlpha gives an alpha-only bitmap. Android draws such a bitmap in the
                    // paint's color, so each draw with erodePaint stamps the shape in white onto
                    // erodeTemp.
                    val alphaBitmap = renderedBitmap.extractAlpha()

                    val erodeTemp = Bitmap.createBitmap(renderedBitmap.width, renderedBitmap.height, Bitmap.Config.ARGB_8888)
                    val tempCanvas = Canvas(erodeTemp)
                    val erodePaint =
                        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                            color = Color.WHITE
                        }
                    // Draw the alpha shifted in a ring of 16 directions, at two radii.
                    val steps = 16
                    // Sixteen directions at two radii give 32 draws; an 8px stroke uses rings of
                    // 8px and 4px, and erodeRadius never drops below 1px. The half-radius ring
                    // covers points between the outer ring and the shape.
                    for (r in floatArrayOf(erodeRadius, erodeRadius / 2f)) {
                        for (i in 0 until steps) {
                            val angle = (2.0 * Math.PI / steps) * i
                            val ox = (cos(angle) * r).toFloat()
                            val oy = (sin(angle) * r).toFloat()
                            tempCanvas.drawBitmap(alphaBitmap, ox, oy, erodePaint)
                        }
                    }
                    alphaBitmap.recycle()

                    // Draw the spread mask in color.
                    val borderPaint =
                        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                            if (tintGrad == null) color = tintColor
                        }
                    if (tintGrad != null) {
                        val gradColors = tintGrad.buildColors()
                        borderPaint.shader =
                            createGradientShader(
                                gradColors,
                                tintGrad.gradientType,
                                tintGrad.gradientAngle,
                                renderedBitmap.width,
                                renderedBitmap.height,
                                tintGrad.gradientPositions,
                            )
                    }

                    // The mask must be in erodedMask before the rectangle is drawn, because SRC_IN
                    // keeps source color only where the destination already has alpha. Drawing the
                    // rectangle onto the empty bitmap first would leave nothing.
                    erodeCanvas.drawBitmap(erodeTemp, 0f, 0f, null)

                    // Color or gradient kept only where the spread mask is.
                    borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    erodeCanvas.drawRect(0f, 0f, renderedBitmap.width.toFloat(), renderedBitmap.height.toFloat(), borderPaint)
                    borderPaint.xfermode = null

                    erodeTemp.recycle()

                    // Draw original content on top.
                    val origPaint = Paint(Paint.FILTER_BITMAP_FLAG)
                    // The original is drawn in normal mode over the colored mask, so it covers the
                    // interior and only the widened rim stays colored.
                    erodeCanvas.drawBitmap(renderedBitmap, 0f, 0f, origPaint)

                    erodedMask
                }
            }
        } else {
            renderedBitmap
        }

        // Blend the untinted bitmap back in, weighted per pixel by the overlay's alpha.
        if (hasTint) {
            // Runs only when there is a tint and an overlay bitmap. The overlay is resized to the
            // result when the sizes differ, and only its alpha is read, as a weight between the
            // tinted result and renderedBitmap, the pre-tint image. Both tint branches produce a
            // bitmap the size of renderedBitmap, so the three pixel arrays line up.
            opts.overlayBitmap?.let { overlay ->
                val w = resultBitmap.width
                val h = resultBitmap.height
                val scaled =
                    if (overlay.width != w || overlay.height != h) {
                        Bitmap.createScaledBitmap(overlay, w, h, true)
                    } else {
                        overlay
                    }
                val bmPixels = IntArray(w * h)
                val emPixels = IntArray(w * h)
                val wtPixels = IntArray(w * h)
                resultBitmap.getPixels(bmPixels, 0, w, 0, 0, w, h)
                renderedBitmap.getPixels(emPixels, 0, w, 0, 0, w, h)
                scaled.getPixels(wtPixels, 0, w, 0, 0, w, h)

                for (i in bmPixels.indices) {
                    val wt = wtPixels[i] ushr 24
                    if (wt == 0) continue // weight 0: keep the tinted pixel
                    if (wt == 255) {
                        bmPixels[i] = emPixels[i] // weight 255: untinted pixel only
                        continue
                    }
                    // Per-pixel alpha-weighted mix of the tinted and the untinted pixel.
                    // wt selects the untinted contribution, (255-wt) the tinted one.
                    val bmA = bmPixels[i] ushr 24
                    val emA = emPixels[i] ushr 24
                    // Each side's weight is its own alpha times its share, so a transparent side
                    // adds no color. For example, wt 64 with both pixels opaque gives 191 × 255 =
                    // 48705 and 64 × 255 = 16320, a total of 65025 and outA 255, with each channel
                    // about 75% tinted and 25% untinted. When both weights are zero the pixel
                    // becomes fully transparent.
                    val bmAAdj = (255 - wt) * bmA
                    val emAAdj = emA * wt
                    val total = bmAAdj + emAAdj
                    if (total == 0) {
                        bmPixels[i] = 0
                        continue
                    }
                    val outA = total / 255
                    val bmR = (bmPixels[i] shr 16) and 0xFF
                    val bmG = (bmPixels[i] shr 8) and 0xFF
                    val bmB = bmPixels[i] and 0xFF
                    val emR = (emPixels[i] shr 16) and 0xFF
                    val emG = (emPixels[i] shr 8) and 0xFF
                    val emB = emPixels[i] and 0xFF
                    val outR = (bmR * bmAAdj + emR * emAAdj) / total
                    val outG = (bmG * bmAAdj + emG * emAAdj) / total
                    val outB = (bmB * bmAAdj + emB * emAAdj) / total
                    bmPixels[i] = (outA shl 24) or (outR shl 16) or (outG shl 8) or outB
                }
                resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                resultBitmap.setPixels(bmPixels, 0, w, 0, 0, w, h)
            }
        }

        // ── Create final bitmap with outline/shadow ──

        // Draw the bitmap over the shape (filled unless hollow) and clip the result to the shape.
        if (outlineShape != PresetShape.NONE) {
            // The canvas is square, taking the larger side with a minimum of 256px, so a 192×192
            // result becomes 256. With outlineWidth 0.8 the shape path is 204.8px wide and offset
            // by (1 − 0.8) × 256 / 2 = 25.6 on both axes, centering it. If buildPath returns null,
            // this stage is skipped.
            val size = maxOf(resultBitmap.width, maxOf(resultBitmap.height, 256))
            val imageSize = size.toFloat()
            val outWidth = opts.outlineWidth
            val scaledShapePath =
                ShapePaths.buildPath(outlineShape, size * outWidth)
                    ?.also { p -> val m = (1f - outWidth) * imageSize / 2f; p.offset(m, m) }
            scaledShapePath?.let { path ->
                val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                val composed = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(composed)
                // Unless the outline is hollow, the shape is first filled with the outline color
                // or shader. The paint is then reset to plain white with no shader, so the bitmap
                // draws unshaded. The bitmap is stretched over the full square even when it is not
                // square.
                if (!opts.outlineHollow) {
                    shapePaint.shader = opts.createOutlineShader(size, size)
                    shapePaint.color = opts.outlineColor
                    canvas.drawPath(path, shapePaint)
                    shapePaint.shader = null
                    shapePaint.color = Color.WHITE
                }
                canvas.drawBitmap(resultBitmap, null, RectF(0f, 0f, imageSize, imageSize), shapePaint)
                // Clip the composed bitmap to the shape.
                val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val clipCanvas = Canvas(result)
                val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                // The path is drawn opaque with a default paint, and SRC_IN then keeps the
                // composed image only inside it, trimming both the fill and the bitmap to the
                // antialiased shape.
                clipCanvas.drawPath(path, clipPaint)
                clipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                clipCanvas.drawBitmap(composed, 0f, 0f, clipPaint)
                resultBitmap = result
            }
        }

        // Shadow: extractAlpha of resultBitmap, moved, colored and drawn under it.
        if (hasShadow) {
            // shadowStyle supplies a flat firstColor or a gradient. An opacity of 0 or less leaves
            // resultBitmap unchanged.
            val grad = opts.shadowStyle
            if (resultBitmap.width > 0 && resultBitmap.height > 0) {
                val opacity = opts.shadowOpacity
                if (opacity <= 0f) {
                    // Shadow fully transparent: skip rendering
                } else {
                    // Blur and distance are given for a 256px icon.
                    val densityScale = maxOf(resultBitmap.width, resultBitmap.height) / 256f

                    // Blur and distance are clamped to 0..32 and then scaled, so on a 512px bitmap
                    // a blur of 40 becomes 32 × 2 = 64px.
                    val blurPx = opts.shadowBlur.coerceIn(0f, 32f) * densityScale
                    val distPx = opts.shadowDistance.coerceIn(0f, 32f) * densityScale

                    // An angle of 0 degrees moves the shadow up (sdy = −distPx) and 90 degrees
                    // moves it right (sdx = distPx). An inner shadow gets no displacement.
                    val angleRad = Math.toRadians(opts.shadowAngle.toDouble())

                    val inner = opts.shadowInner
                    val sdx = if (inner) 0f else sin(angleRad).toFloat() * distPx
                    val sdy = if (inner) 0f else -cos(angleRad).toFloat() * distPx

                    // For an inner shadow the bitmap is enlarged by 2 × distPx overall around its
                    // center, so its outline moves out by distPx on each side: 256px with distance
                    // 8 scales by 272 / 256 = 1.0625. This enlarged copy is recycled once its
                    // alpha has been extracted.
                    val targetBmp =
                        if (inner && distPx > 0f) {
                            // Inner mode: scale the bitmap up around its center by the distance.
                            val scaled =
                                Bitmap.createBitmap(
                                    resultBitmap.width,
                                    resultBitmap.height,
                                    Bitmap.Config.ARGB_8888,
                                )
                            val canvas = Canvas(scaled)
                            val pad = distPx * 2f
                            canvas.scale(
                                (resultBitmap.width + pad) / resultBitmap.width,
                                (resultBitmap.height + pad) / resultBitmap.height,
                                resultBitmap.width / 2f,
                                resultBitmap.height / 2f,
                            )
                            canvas.drawBitmap(resultBitmap, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
                            scaled
                        } else {
                            resultBitmap
                        }

                    val offset = IntArray(2)
                    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    if (blurPx > 0f) {
                        shadowPaint.maskFilter =
                            BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
                    }

                    // extractAlpha with a blurring paint returns an alpha mask that can be larger
                    // than the source and writes into offset where to draw it, negative when the
                    // blur spreads outward. The mask is drawn at that offset plus the shadow
                    // displacement.
                    val shadowAlpha = targetBmp.extractAlpha(shadowPaint, offset)
                    if (targetBmp !== resultBitmap) {
                        targetBmp.recycle()
                    }

                    val w = resultBitmap.width
                    val h = resultBitmap.height

                    // extractAlpha places the mask at 'offset'; the shadow distance is added to it.
                    val shadowMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val maskCanvas = Canvas(shadowMask)
                    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    maskPaint.color = Color.WHITE
                    maskCanvas.drawBitmap(shadowAlpha, offset[0] + sdx, offset[1] + sdy, maskPaint)

                    // Shadow color or gradient over the whole bitmap.
                    val shadowGradBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val gc = Canvas(shadowGradBmp)
                    val gp = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    // The flat color is set as the paint color; in GRADIENT mode the shader
                    // supplies the fill instead.
                    gp.color = grad.firstColor
                    gp.shader =
                        if (grad.mode == ColorMode.GRADIENT) {
                            val gradColors = grad.buildColors()
                            createGradientShader(gradColors, grad.gradientType, grad.gradientAngle, w, h, grad.gradientPositions)
                        } else {
                            null
                        }
                    gc.drawRect(0f, 0f, w.toFloat(), h.toFloat(), gp)

                    val alphaPixels = IntArray(w * h)
                    val colorPixels = IntArray(w * h)
                    shadowMask.getPixels(alphaPixels, 0, w, 0, 0, w, h)
                    shadowGradBmp.getPixels(colorPixels, 0, w, 0, 0, w, h)

                    // Apply the mask and shadowOpacity to the color alpha.
                    val clampedOpacity = opacity.coerceIn(0f, 1f)
                    // The final alpha is the color alpha × mask alpha / 255 × opacity, rounded, so
                    // 255 with mask 128 and opacity 0.5 gives 64. An opacity above 1 is clamped to
                    // 1.
                    for (i in colorPixels.indices) {
                        val alphaVal = Color.alpha(alphaPixels[i])
                        val pixel = colorPixels[i]
                        val adjusted = (Color.alpha(pixel) * alphaVal / 255f * clampedOpacity).roundToInt()
                        colorPixels[i] = Color.argb(adjusted, Color.red(pixel), Color.green(pixel), Color.blue(pixel))
                    }

                    val shadowBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    shadowBmp.setPixels(colorPixels, 0, w, 0, 0, w, h)

                    // Shadow first, the actual bitmap on top.
                    val finalCompositeBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    // The shadow is drawn under resultBitmap at the same size, so blur or
                    // displacement past the edges is cut off. The temporary bitmaps are recycled
                    // and the density is copied so the composite keeps the source density.
                    val compositeCanvas = Canvas(finalCompositeBmp)
                    compositeCanvas.drawBitmap(shadowBmp, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
                    compositeCanvas.drawBitmap(resultBitmap, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))

                    shadowAlpha.recycle()
                    shadowMask.recycle()
                    shadowGradBmp.recycle()
                    shadowBmp.recycle()
                    finalCompositeBmp.density = resultBitmap.density
                    resultBitmap = finalCompositeBmp
                }
            }
        }

        // Without outline and shadow, a BitmapIcon2 keeps its alpha-mask flag and scale factor.
        val finalIsAlphaMask =
            if (!hasOutline && !hasShadow && bitmapIcon != null) {
                bitmapIcon.isFilterEnabled()
            } else {
                false
            }
        // With an outline or shadow, a BitmapIcon2's scale was already applied to the pixels at
        // the start, so the result gets factor 1 and no alpha-mask flag. Inputs that are not
        // BitmapIcon2 also end with false and 1.
        val finalScaleFactor = if (!hasOutline && !hasShadow && bitmapIcon != null) bitmapIcon.scale else 1f
        return BitmapIcon2(resources, resultBitmap, finalIsAlphaMask, finalScaleFactor)
    }

    /**
     * Holds trimVectorIcon, which uses no renderer state and can be called without an instance.
     */
    companion object {
        /**
         * Returns a copy of a [VectorIcon], or of the vector inside a [CroppedIcon] with the crop
         * applied to its root group as a scale and a translation. Returns null for other icons
         * and for crops that leave no area.
         */
        fun trimVectorIcon(icon: Icon): VectorIcon? {
            if (icon is VectorIcon) return icon.copy()
            if (icon is CroppedIcon) {
                val innerVector = icon.drawable as? VectorIcon
                if (innerVector != null) {
                    val nl: Float
                    val nt: Float
                    val nr: Float
                    val nb: Float
                    // With usesFractions the padding is already a fraction of each side. Otherwise
                    // the pixel padding is divided by the viewport, so a left padding of 12 on a
                    // 24-wide viewport gives 0.5.
                    if (icon.usesFractions) {
                        val bounds = icon.fractionalPadding
                        nl = bounds.left
                        nt = bounds.top
                        nr = bounds.right
                        nb = bounds.bottom
                    } else {
                        // Pixel crop converted to fractions of the viewport.
                        val cropRect = icon.padding
                        nl = cropRect.left / innerVector.viewportWidth
                        nt = cropRect.top / innerVector.viewportHeight
                        nr = cropRect.right / innerVector.viewportWidth
                        nb = cropRect.bottom / innerVector.viewportHeight
                    }
                    // This is the share of each axis left after the crop: left 0.1 and right 0.2
                    // leave 0.7.
                    val scaleX = 1f - nl - nr
                    val scaleY = 1f - nt - nb
                    if (scaleX <= 0f || scaleY <= 0f) return null
                    val clipped = innerVector.copy()
                    // Scaling runs around the origin, and the root is then translated by the left
                    // and top fractions of the viewport, so nl 0.1 on a 108-wide viewport gives tx
                    // 10.8.
                    val nodes = clipped.root.copyNodes()
                    clipped.root.nodes.clear()
                    clipped.root.nodes.addAll(nodes)
                    clipped.root.scaleAround(scaleX, scaleY, 0f, 0f)
                    clipped.root.scaleGroup(scaleX, scaleY)
                    val tx = nl * clipped.viewportWidth
                    val ty = nt * clipped.viewportHeight
                    clipped.root.translateGroup(tx, ty)
                    return clipped
                }
            }
            return null
        }
    }
}
