/*
 * Builds a Compose color picker over a bitmap: it trims the source to a square around its opaque
 * pixels, shows that crop in a tappable preview and lists the chosen target colors as removable
 * chips. A tap reads the source pixel, snaps it to the nearest palette color by squared RGB
 * distance and toggles it through onTargetsChange, so the caller owns the target list. Two
 * launched effects run alongside: one passes the source, brush size and palette state to
 * PaletteLoader, the other stores MaskGenerator's selection off the main thread. Width decides
 * whether the preview sits beside or above the list and header.
 */
@file:JvmName("ColorTargets")

package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.math.MathUtils
import app.effect2.ColorSegment
import app.theme.ColorTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Also the layout breakpoint: the picker uses a row once at least twice this width, 520dp, is
 * available.
 */
val PreviewSize = 260.dp
val Padding = 6.dp

@Composable
internal fun ColorTargetList(
  targets: List<Int>,
  palette: List<ColorSegment>,
  onTargetsChange: (List<Int>) -> Unit
) {
  // With no targets nothing is emitted, so no empty row takes up space.
  if (targets.isEmpty()) {
    return
  }
  val list = remember(targets) { targets.toMutableList() }
  val getHex: LazyListScope.() -> Unit = remember(list, palette, onTargetsChange, targets) {
    {
      // Each chip removes its color with List minus, which drops only the first equal entry, so a
      // color listed twice stays once.
      items(list) { color ->
        TargetChip(
          color = color,
          palette = palette,
          onRemove = { onTargetsChange(targets - color) }
        )
      }
    }
  }
  LazyRow(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    content = getHex
  )
}

@Composable
internal fun SegmentPreview(
  painter: ImageBitmap,
  selection: SelectionMasks?,
  bitmap: Bitmap,
  cropRect: Rect?,
  targets: List<Int>,
  palette: List<ColorSegment>,
  onTargetsChange: (List<Int>) -> Unit,
  modifier: Modifier
) {
  // Both are read through state because the pointerInput handler restarts only for bitmap,
  // cropRect or targets, yet must see the latest palette and callback.
  val currentPalette = rememberUpdatedState(palette)
  val currentTargets = rememberUpdatedState(onTargetsChange)
  val baseSurface = MaterialTheme.colorScheme.surface
  val altSurface = MaterialTheme.colorScheme.inverseSurface
  var surfaceTone = baseSurface
  // Uses whichever surface differs more in luminance from the selection's mean, with ties keeping
  // the base: mean 0.8, surface 0.95 and inverse 0.1 give diffs 0.15 and 0.7, so the inverse
  // surface is chosen.
  if (selection != null) {
    val baseDiff = abs(baseSurface.luminance() - selection.meanLuminance)
    val altDiff = abs(altSurface.luminance() - selection.meanLuminance)
    surfaceTone = if (baseDiff >= altDiff) baseSurface else altSurface
  }
  val hatchPhase = rememberInfiniteTransition(label = "segmentHatch")
  // Phase runs 0 to 1 over 2000 ms, then back again, forever.
  val phase = hatchPhase.animateFloat(
    initialValue = 0f,
    targetValue = 1f,
    animationSpec = infiniteRepeatable(
      animation = tween(1_000 * 2, easing = LinearEasing),
      repeatMode = RepeatMode.Reverse
    ),
    label = "segmentHatchPhase"
  )
  Box(
    modifier
      .aspectRatio(1f)
      .clip(ColorTokens.token16)
      .background(MaterialTheme.colorScheme.outline),
    contentAlignment = Alignment.Center
  ) {
    Canvas(
      modifier = Modifier
        .fillMaxSize()
        .padding(Padding)
        .pointerInput(bitmap, cropRect, targets) {
          detectTapGestures { offset ->
            // Map the tap from the preview onto the pixel of the source bitmap
            val region = cropRect ?: Rect(0, 0, bitmap.width, bitmap.height)
            // pointerInput sits after padding, so offset and size are in the padded area; a tap at
            // x 50 of a 200 px canvas over a 100 px region gives 25 plus region.left, truncated by
            // toInt.
            val x = region.left + (offset.x / size.width * region.width()).toInt()
            val y = region.top + (offset.y / size.height * region.height()).toInt()
            // A tap on the far edge maps to region.right, which is outside the bitmap when there
            // is no crop, so such taps are ignored.
            if (x in 0 until bitmap.width && y in 0 until bitmap.height) {
              val picked = bitmap.getPixel(x, y)
              // With an empty palette the raw pixel becomes the target.
              val color = currentPalette.value.minByOrNull { colorDistanceSq(it.color, picked) }?.color ?: picked
              // Targets is current here because the gesture block restarts whenever targets
              // changes.
              currentTargets.value(if (color in targets) targets - color else targets + color)
            }
          }
        },
      // Draws painter over the canvas and, with a selection, its hatch in surfaceTone moving with phase
      onDraw = DrawCallback(painter, selection, surfaceTone.value.toLong(), phase, 0)
    )
  }
}

@Composable
internal fun ImageColorPicker(
  source: Bitmap,
  targets: List<Int>,
  tolerance: Float,
  onTargetsChange: (List<Int>) -> Unit,
  onToleranceChange: (Float) -> Unit,
  toleranceRange: ClosedFloatingPointRange<Float> = 0.02f..0.5f,
  isEnabled: Boolean = true,
  status: String = ""
) {
  val brushSize = remember { mutableStateOf(6) }
  val maskBitmap = remember { mutableStateOf(emptyList<ColorSegment>()) }
  val cropRect = remember { mutableStateOf<SelectionMasks?>(null) }
  // Smallest square around the non-transparent pixels, kept inside the bitmap
  val iconRect = remember(source){
    // Reads every pixel once per source, so cost grows with width times height.
    val pixels = IntArray(source.width * source.height)
    source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
    var left = source.width
    var top = source.height
    var right = -1
    var bottom = -1
    for (y in 0 until source.height) for (x in 0 until source.width) if (Color.alpha(pixels[y * source.width + x]) != 0) {
      if (x < left) left = x; if (x > right) right = x
      if (y < top) top = y; if (y > bottom) bottom = y
    }
    // No opaque pixel leaves right below left, giving null and the uncropped source.
    if (right < left) {
      null
    } else {
      // Opaque box x 10..29, y 40..49 gives side 20, center (19, 44) and Rect(9, 34, 29, 54); when
      // side exceeds one dimension the clamp pins that edge to 0 and min cuts it there, so the
      // rect is no longer square.
      val side = max(right - left + 1, bottom - top + 1)
      val cx = (left + right) / 2
      val cy = (top + bottom) / 2
      Rect(
        MathUtils.clamp(cx - side / 2, 0, max(0, source.width - side)),
        MathUtils.clamp(cy - side / 2, 0, max(0, source.height - side)),
        min(source.width, MathUtils.clamp(cx - side / 2, 0, max(0, source.width - side)) + side),
        min(source.height, MathUtils.clamp(cy - side / 2, 0, max(0, source.height - side)) + side)
      )
    }
  }
  // A new bitmap is cut only when a crop exists; otherwise the source itself is shown.
  val croppedBitmap = remember(source, iconRect){
    (if (iconRect != null) Bitmap.createBitmap(
      source,
      iconRect.left,
      iconRect.top,
      iconRect.width(),
      iconRect.height()
    ) else source).asImageBitmap()
  }
  // Reading the value during composition makes the palette effect restart whenever the brush size
  // changes.
  val mask = brushSize.value
  // Remembered per source only; it holds the state objects rather than their values.
  val getLightness: suspend CoroutineScope.() -> Unit = remember(source){
    {
      PaletteLoader(source, brushSize, maskBitmap as androidx.compose.runtime.MutableState<List<*>>)(this)
    }
  }
  LaunchedEffect(source, mask, getLightness)
  val getDifference: suspend CoroutineScope.() -> Unit = remember(source, iconRect, targets, tolerance, isEnabled){
    {
      // Disabling clears the selection without running MaskGenerator; any key change cancels the
      // running job and starts a new one on the default dispatcher.
      cropRect.value = if (isEnabled) withContext(Dispatchers.Default, MaskGenerator(source, iconRect, targets, tolerance)) else null
    }
  }
  LaunchedEffect(source, iconRect, targets, tolerance, isEnabled, block = getDifference)
  val getBrightness: @Composable () -> Unit = {
    SegmentPreview(
      painter = croppedBitmap,
      selection = cropRect.value,
      bitmap = source,
      cropRect = iconRect,
      targets = targets,
      palette = maskBitmap.value,
      onTargetsChange = onTargetsChange,
      modifier = Modifier.size(PreviewSize)
    )
  }
  val getCircumference: @Composable () -> Unit = {
    WatchListHeader(targets, onTargetsChange, tolerance, onToleranceChange, toleranceRange, status, maskBitmap, brushSize)
      .invoke(null, currentComposer, 0)
  }
  BoxWithConstraints(Modifier.fillMaxWidth(1f)) {
    // Side-by-side needs room for two previews; narrower widths stack everything in one column.
    if (maxWidth >= PreviewSize * 2) {
      Row {
        getBrightness()
        Column {
          ColorTargetList(targets, maskBitmap.value, onTargetsChange)
          getCircumference()
        }
      }
    } else {
      Column {
        getBrightness()
        ColorTargetList(targets, maskBitmap.value, onTargetsChange)
        getCircumference()
      }
    }
  }
}

/**
 * Squared Euclidean distance over red, green and blue, ignoring alpha; it ranges from 0 to 195075,
 * so Int cannot overflow.
 */
fun colorDistanceSq(color1: Int, color2: Int): Int {
  val dr = Color.red(color1) - Color.red(color2)
  val dg = Color.green(color1) - Color.green(color2)
  val db = Color.blue(color1) - Color.blue(color2)
  return dr * dr + dg * dg + db * db
}

/**
 * Coordinates outside w by h give false instead of indexing; mask is row-major and must hold at
 * least w times h entries.
 */
fun isMaskSet(w: Int, h: Int, mask: BooleanArray,x: Int, y: Int): Boolean {
  return x in 0 until w && y in 0 until h && mask[y * w + x]
}
