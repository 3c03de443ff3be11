/*
 * Edits a bitmap in four exclusive modes (crop, erase, restore and background removal) and
 * produces a result only when Apply is pressed. The steps always run in one order:
 * removeBackground clears matched colours from the source, renderEdits scales and offsets that
 * result and replays the strokes on it, and cropEdges cuts out the fractional crop rectangle. Crop
 * edges, view zoom and strokes live in the dialog and reset with a new bitmap. The slider values,
 * colour targets and tolerance live in the EditorStateHolder, so a change to any of them
 * re-renders the preview.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.compose.foundation.Canvas as DrawCanvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.effect2.Action
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.runBlocking

// The image editor as the per-app icon screen opens it on the new icon. The first commit's
// compiled dialog (RoundingUtils.ImageEditorDialog) stands on some fifty missing components, and
// no first-commit code applies crop edges or brush strokes to a bitmap: both are written here,
// plainly, around the first commit's gesture loop, crop-edge drag, state holder, sliders and
// auto-centre (CropBoundsUpdater). Of the sliders, offset and icon scale move the image; the edge
// sliders and switch tune an edge effect that no first-commit code draws, and only set their values.
// Background removal hosts the first commit's colour-target picker (ColorTargets) on the holder's
// targets and tolerance, as its settings section does, and removeBackground clears what MaskGenerator matches.

/** The brush's width on screen, in dp. */
private const val BRUSH_DP = 16f

/**
 * The editor over [bitmap]: crop edges dragged in, erase and restore strokes (pinch to zoom), the
 * holder's sliders; apply hands the edited, cropped bitmap to [onApply].
 */
@Composable
fun ImageEditorDialog(bitmap: Bitmap, state: EditorStateHolder, onApply: (Bitmap) -> Unit, onDismiss: () -> Unit) {
    // Crop edges are fractions of the image, from 0 at the left or top to 1 at the right or
    // bottom, so the defaults select the whole image and nothing is dimmed or cut.
    val left = remember(bitmap) { mutableStateOf(0f) }
    val top = remember(bitmap) { mutableStateOf(0f) }
    val right = remember(bitmap) { mutableStateOf(1f) }
    val bottom = remember(bitmap) { mutableStateOf(1f) }
    // The pinch zoom only changes how the preview is shown through graphicsLayer; it never reaches
    // the rendered bitmap.
    val transform = remember(bitmap) { mutableStateOf(RuleTarget()) }
    // The brush action is not keyed on the bitmap, so the chosen erase or restore action carries
    // over to a new image.
    val action = remember { mutableStateOf(Action.ERASE) }
    // pending is the stroke still being drawn; the preview shows it, but only the finished strokes
    // reach Apply.
    val pending = remember { mutableStateOf<ResultState?>(null) }
    val strokes = remember(bitmap) { mutableStateOf(emptyList<ResultState>()) }
    val density = LocalDensity.current.density
    val densityState = remember(density) { mutableFloatStateOf(density) }
    // viewWidth is 0 until the first layout, and renderEdits skips strokes until then because it
    // needs the on-screen width to size the brush.
    val viewWidth = remember { mutableIntStateOf(0) }
    // Appending the stroke in progress lets the preview show it while the finger is still moving.
    val drawn = strokes.value + listOfNotNull(pending.value)
    // The background removal's mask is matched once per image, targets and tolerance, not at each stroke.
    val cleared = remember(bitmap, state.stickers.value, state.grainAmount.floatValue) { removeBackground(bitmap, state) }
    // The preview is rendered again only when one of these inputs changes: the cleared image, the
    // drawn strokes, the view width, the scale slider or the two offset sliders.
    val preview = remember(cleared, drawn, viewWidth.intValue, state.exposure.floatValue, state.rotationAngle.floatValue, state.straightenAngle.floatValue) {
        renderEdits(cleared, drawn, viewWidth.intValue, state)
    }
    // The holder's cropping is its auto-centre flag (the offset sliders turn it off), so the crop
    // mode is the dialog's own. While it is on, CropBoundsUpdater centres the edited image, measured
    // at its scale before the offsets move it, whenever the edits change.
    val croppingState = remember { mutableStateOf(false) }
    val cropping = croppingState.value
    // While background removal is on, the colour-target picker stands in place of the image.
    val removing = remember { mutableStateOf(false) }
    // unplaced renders the same edits with both offsets at 0; it reads strokes.value when called,
    // not when created, so it uses the finished strokes of that moment and is replaced only when
    // cleared changes.
    val unplaced = remember(cleared) {
        mutableStateOf<(suspend () -> Bitmap?)?>({ renderEdits(cleared, strokes.value, viewWidth.intValue, state, 0f, 0f) })
    }
    // Any key change restarts the effect and cancels a run in progress; toggling the centre chip
    // changes state.getCropping(), so the updater also reruns at once when centring is switched on
    // or off.
    LaunchedEffect(cleared, strokes.value, state.exposure.floatValue, state.getCropping(), viewWidth.intValue, block = CropBoundsUpdater(state, preview, viewWidth, unplaced))
    // usePlatformDefaultWidth = false lets the dialog take the screen width instead of the
    // platform's default dialog width, less its own 16 dp padding.
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.padding(16.dp), shape = MaterialTheme.shapes.extraLarge) {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
                Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The four chips act as one choice: each click clears the other modes' flags.
                    // Erase and restore show as selected only while neither crop nor removal is
                    // on, and they differ only in the value handed to FlagSetter.
                    FilterChip(cropping, {
                        croppingState.value = true
                        removing.value = false
                    }, { Text(stringResource(R.string.image_editor_crop)) })
                    FilterChip(!cropping && !removing.value && action.value == Action.ERASE, {
                        croppingState.value = false
                        removing.value = false
                        FlagSetter(action, 6).invoke()
                    }, { Text(stringResource(R.string.image_editor_erase)) })
                    FilterChip(!cropping && !removing.value && action.value == Action.RESTORE, {
                        croppingState.value = false
                        removing.value = false
                        FlagSetter(action, 7).invoke()
                    }, { Text(stringResource(R.string.image_editor_restore)) })
                    FilterChip(removing.value, {
                        croppingState.value = false
                        removing.value = true
                    }, { Text(stringResource(R.string.image_editor_remove_background)) })
                }
                // The background removal section as the first commit's settings content shows it: the
                // targets are the holder's stickers, the tolerance its grainAmount (off at 0).
                if (removing.value) {
                    // The picker gets the unedited bitmap, not cleared, so targets are picked from
                    // pixels as they were before any removal.
                    @Suppress("UNCHECKED_CAST")
                    ImageColorPicker(
                        bitmap, state.stickers.value as List<Int>, state.grainAmount.floatValue,
                        remember(state) { SliderCallback(state, 16) }, remember(state) { SliderCallback(state, 17) },
                        0f..0.5f, state.grainAmount.floatValue > 0f, stringResource(R.string.remove_background_points),
                    )
                } else {
                    val label = stringResource(R.string.image_editor)
                    // Crop mode drags the edges through DragGestureHandler2; otherwise each
                    // gesture runs gestureLoop with the zoom, density, action, pending stroke and
                    // a setter for the finished strokes.
                    val gestures = if (cropping) {
                        DragGestureHandler2(0f, 0f, left, top, right, bottom)
                    } else {
                        PointerInputEventHandler {
                            awaitEachGesture { gestureLoop(transform, densityState, action, pending, { strokes.value = it }, strokes) }
                        }
                    }
                    // The box has the bitmap's aspect ratio, so a fraction of its width or height
                    // lands on the same fraction of the bitmap; crop edges and stroke points rely
                    // on this, since renderEdits multiplies points by the bitmap size. Keying
                    // pointerInput on cropping restarts input handling when crop mode turns on or
                    // off, so the new handler replaces the old one.
                    Box(
                        Modifier.padding(16.dp).fillMaxWidth().aspectRatio(bitmap.width.toFloat() / bitmap.height).clipToBounds()
                            .onSizeChanged { viewWidth.intValue = it.width }
                            .semantics { contentDescription = label }
                            .pointerInput(cropping, gestures),
                    ) {
                        val zoom = transform.value
                        // Scale and translation come from the view zoom alone; clipToBounds on the
                        // box keeps a zoomed preview inside it.
                        Image(
                            preview.asImageBitmap(), null,
                            Modifier.fillMaxSize().graphicsLayer {
                                scaleX = zoom.scale
                                scaleY = zoom.scale
                                translationX = zoom.offset.x
                                translationY = zoom.offset.y
                            },
                        )
                        // The shade is drawn in every mode, not only while cropping, so the chosen
                        // crop stays visible while erasing or restoring.
                        DrawCanvas(Modifier.fillMaxSize()) {
                            // Outside the crop edges the image is dimmed.
                            val l = left.value * size.width
                            val t = top.value * size.height
                            val r = right.value * size.width
                            val b = bottom.value * size.height
                            val shade = Color.Black.copy(alpha = 0.5f)
                            // Four bands cover everything outside the rectangle: full-width bands
                            // above t and below b, then left and right bands between them. For a
                            // 400 by 400 view with edges 0.1, 0.2, 0.9 and 0.8 the top band is 400
                            // by 80, the bottom band starts at 320 and is 80 high, and the side
                            // bands are 40 by 240 at x 0 and 360.
                            drawRect(shade, Offset.Zero, Size(size.width, t))
                            drawRect(shade, Offset(0f, b), Size(size.width, size.height - b))
                            drawRect(shade, Offset(0f, t), Size(l, b - t))
                            drawRect(shade, Offset(r, t), Size(size.width - r, b - t))
                        }
                    }
                }
                val composer = currentComposer
                // Kind 0 is a vertical slider (LabeledSlider): it gets the height of the first commit's side panel at its least.
                for (kind in 0..3) {
                    // Each section object is remembered per state and kind and invoked with the
                    // current composer, so kinds 0 to 3 appear in that order below the image.
                    remember(state, kind) { SettingsSectionContent(state, kind) }.invoke(if (kind == 0) Modifier.height(minHeight) else Modifier, composer, 1)
                }
                // This chip toggles the holder's auto-centre flag, which is separate from the
                // dialog's crop mode; as a key of the LaunchedEffect above, it reruns
                // CropBoundsUpdater.
                FilterChip(state.getCropping(), { state.setCropping(!state.getCropping()) }, { Text(stringResource(R.string.image_editor_center)) }, Modifier.padding(horizontal = 16.dp))
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
                    // Apply renders again from the finished strokes only, leaving out any stroke
                    // in progress, then crops the rendered image after scale and offsets; it does
                    // not call onDismiss.
                    TextButton({
                        onApply(cropEdges(renderEdits(cleared, strokes.value, viewWidth.intValue, state), left.value, top.value, right.value, bottom.value))
                    }) { Text(stringResource(R.string.apply)) }
                }
            }
        }
    }
}

/**
 * [source] without the pixels that MaskGenerator matches to the background removal's targets within
 * its tolerance (the holder's stickers and grainAmount); [source] itself while there are no targets
 * or the tolerance is 0.
 */
fun removeBackground(source: Bitmap, state: EditorStateHolder): Bitmap {
    @Suppress("UNCHECKED_CAST")
    val targets = state.stickers.value as List<Int>
    val tolerance = state.grainAmount.floatValue
    // With no targets, or a tolerance of 0 or less, the source itself is returned and not a copy.
    if (targets.isEmpty() || tolerance <= 0f) return source
    // MaskGenerator runs to completion inside runBlocking before this returns; a null result also
    // leaves the source as it was.
    val masks = runBlocking { MaskGenerator(source, null, targets, tolerance).invoke(this) } ?: return source
    // The copy is mutable so it can be drawn on; DST_OUT scales each pixel's alpha by one minus
    // the mask's alpha, so fully opaque mask pixels become transparent and partly opaque ones fade
    // part of the way.
    return source.copy(Bitmap.Config.ARGB_8888, true).apply {
        Canvas(this).drawBitmap(masks.area.asAndroidBitmap(), 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) })
    }
}

/**
 * [source] (the image after [removeBackground]) as the editor shows it: scaled about its centre by
 * the icon scale slider and moved by the horizontal and vertical offset sliders ([offsetX], [offsetY]: fractions of its size; what
 * passes the edges is cut off), as IconEffectRenderer draws a bitmap icon's offset and scale; then
 * the strokes, drawn on a view [viewWidth] pixels wide: erase clears, restore brings back.
 */
fun renderEdits(
    source: Bitmap, strokes: List<ResultState>, viewWidth: Int, state: EditorStateHolder,
    offsetX: Float = state.rotationAngle.floatValue, offsetY: Float = state.straightenAngle.floatValue,
): Bitmap {
    // The new bitmap starts fully transparent, so wherever the scale and offsets move the image
    // out, transparent pixels are left behind.
    val base = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    Canvas(base).apply {
        val scale = state.exposure.floatValue
        // Scaling is about the centre and applies to the offset draw: for a 100 pixel wide source
        // at scale 0.8 and offsetX 0.1 the image is drawn at x = 10, and scaling about 50 puts its
        // left edge at 50 + (10 - 50) * 0.8 = 18 and its right edge at 98.
        scale(scale, scale, source.width / 2f, source.height / 2f)
        drawBitmap(source, source.width * offsetX, source.height * offsetY, Paint(Paint.FILTER_BITMAP_FLAG))
    }
    // Without strokes, or before the view has a width, base is returned as it is; the width check
    // also keeps the brush size below from dividing by zero.
    if (strokes.isEmpty() || viewWidth <= 0) return base
    // Strokes are drawn on a copy so base stays unchanged as the image that restore strokes paint
    // back from.
    val result = base.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(result)
    for (stroke in strokes) {
        val path = Path()
        // Points are fractions of the image, multiplied here by the source size in pixels.
        val points = stroke.points.map { it as Offset }
        points.forEachIndexed { i, point ->
            val x = point.x * source.width
            val y = point.y * source.height
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        // A one-point stroke gets a zero-length segment so the round cap still draws a dot for a
        // tap.
        if (points.size == 1) path.lineTo(points[0].x * source.width, points[0].y * source.height)
        val brush = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // BRUSH_DP times stroke.brush is turned from view pixels into bitmap pixels by
            // source.width / viewWidth: with stroke.brush 2, a 512 pixel wide source and a 1024
            // pixel view, 16 * 2 * 512 / 1024 = 16 pixels.
            strokeWidth = BRUSH_DP * stroke.brush * source.width / viewWidth
            if (stroke.action == Action.ERASE) {
                // CLEAR sets every pixel under the stroke to fully transparent.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            } else {
                // Restore copies base's own pixels back through a shader with SRC, so it brings
                // back the scaled and offset image after background removal, never pixels that
                // removeBackground cleared. Strokes are drawn in list order, so a later restore
                // undoes an earlier erase where they overlap.
                shader = BitmapShader(base, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            }
        }
        canvas.drawPath(path, brush)
    }
    return result
}

/** The part of [bitmap] inside the crop edges, given as fractions of its width and height. */
fun cropEdges(bitmap: Bitmap, left: Float, top: Float, right: Float, bottom: Float): Bitmap {
    // Fractions become pixels by truncation: for a 200 by 100 bitmap with edges 0.25, 0.25, 0.75
    // and 0.75, x = 50, y = 25, the width is 100 and the height 50.
    val x = (left * bitmap.width).toInt()
    val y = (top * bitmap.height).toInt()
    // The size is held to at least 1 pixel, since createBitmap needs a positive width and height,
    // and to what lies past x or y, so the cut never runs off the bitmap's edge.
    val width = ((right - left) * bitmap.width).toInt().coerceIn(1, bitmap.width - x)
    val height = ((bottom - top) * bitmap.height).toInt().coerceIn(1, bitmap.height - y)
    return Bitmap.createBitmap(bitmap, x, y, width, height)
}
