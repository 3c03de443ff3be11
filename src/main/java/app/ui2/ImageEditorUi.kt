/*
 * Compose pieces for editing a ColorizerStyle: a swatch modifier that paints the style, buttons
 * and a preview card built on it, and a bottom-sheet editor. ShowEditDialog owns a single
 * previewStyle state. It passes that state down to ImagePreview and StyleEditor, and StyleEditor,
 * the preset picker, the gradient presets and the export sheet each write a new value back. Only
 * the done button hands the result to the caller through onApply. Every swatch is drawn by
 * applyColorStyle, which puts a checkerboard behind colours that are not fully opaque.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Gradient
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import app.effect2.GradientType
import app.gradient.normalizePositions
import app.style.ColorizerStyleParser
import app.work.ButtonComponents
import dev.sytaTia.zalmeren.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Button whose icon is a 24dp square painted with the given style by applyColorStyle, so its
 * colours follow the style as it changes.
 */
@Composable
fun StyledButton(
    label: String,
    style: ColorizerStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonComponents.button(
        label, modifier, onClick = onClick
    ) { Box(Modifier.size(24.dp).applyColorStyle(style)) }
}


/**
 * Icon button wrapped in HintBox, with the same title used both as the hint and as the icon's
 * content description.
 */
@Composable
fun TitledButton(
    icon: ImageVector,
    title: String,
    onClick: () -> Unit,
) {
    HintBox(title, null) {
        IconButton(onClick = onClick) { Icon(icon, contentDescription = title) }
    }
}

/**
 * Shows a swatch of the style next to a label, plus an optional thumbnail of the rendered image
 * that opens a full-size dialog when tapped. The consistent flag switches between a centred column
 * with large sizes and a compact row.
 */
@Composable
fun ImagePreview(
    title: String,
    bitmap: Bitmap?,
    style: ColorizerStyle,
    renderPreview: ((Bitmap?, ColorizerStyle) -> Bitmap?)?,
    consistent: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The flag only decides whether the thumbnail slot is offered; viewerButton still draws
    // nothing while renderedImage is null.
    val showViewerButton = renderPreview != null || bitmap != null
    var renderedImage: Bitmap? by remember { mutableStateOf(null) }
    var showViewer by remember { mutableStateOf(false) }

    // Reruns whenever the bitmap, style or renderer changes. If there is no renderer, or it
    // returns null, the raw bitmap is shown instead; for example, a null renderPreview just shows
    // the bitmap unchanged.
    LaunchedEffect(bitmap, style, renderPreview) {
        renderedImage = renderPreview?.invoke(bitmap, style) ?: bitmap
    }
    // Drops the reference to the rendered bitmap when the preview leaves composition.
    DisposableEffect(Unit) {
        onDispose { renderedImage = null }
    }

    // The swatch is previewSize (176dp) in the consistent layout and 64dp otherwise.
    val preview: @Composable () -> Unit = {
        Box(Modifier.size(if (consistent) previewSize else 64.dp).applyColorStyle(style))
    }
    val label: @Composable ColumnScope.() -> Unit = {
        Text(title)
    }
    // Thumbnail of the rendered image that opens the full-size viewer
    val viewerButton: @Composable (Dp) -> Unit = { size ->
        val image = renderedImage
        if (image != null) Image(
            bitmap = image.asImageBitmap(),
            contentDescription = title,
            modifier = Modifier.size(size).clickable { showViewer = true }
        )
    }

    if (consistent) {
        Column(
            modifier = modifier.fillMaxHeight().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showViewerButton) viewerButton(previewSize)
            preview()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                label()
            }
        }
    } else {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            preview()
            // The weight makes the label take the width the swatch and the 64dp thumbnail leave
            // over, which keeps the thumbnail against the end edge.
            Column(modifier = Modifier.weight(1f)) {
                label()
            }
            if (showViewerButton) viewerButton(64.dp)
        }
    }

    // Copied into a local value because the delegated state property cannot be smart-cast. Tapping
    // the image or dismissing the dialog both clear showViewer.
    val image = renderedImage
    if (showViewer && image != null) Dialog({ showViewer = false }) {
        Image(
            bitmap = image.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.clickable { showViewer = false }
        )
    }
}

/**
 * Bottom-sheet editor that works on a local copy of the style and reports it only when done is
 * pressed. It also opens the preset, gradient-preset, add-preset and export overlays, which are
 * drawn outside the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowEditDialog(
    title: String,
    initialStyle: ColorizerStyle,
    bitmap: Bitmap?,
    onDismiss: () -> Unit,
    onApply: (ColorizerStyle) -> Unit,
    fill: Boolean = true,
    renderPreview: ((Bitmap?, ColorizerStyle) -> Bitmap?)? = null,
) {
    // Seeded once from initialStyle, because remember has no key. A new initialStyle passed while
    // the sheet stays composed is ignored.
    var previewStyle by remember { mutableStateOf(initialStyle) }
    var showPresetPicker by remember { mutableStateOf(false) }
    var showAddPresetDialog by remember { mutableStateOf(false) }
    var showExportSheet by remember { mutableStateOf(false) }
    var showGradientPresets by remember { mutableStateOf(false) }

    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val screenMetrics = defaultStyle.current
    // The bounds are null whenever defaultStyle.current yields null. Otherwise they are built from
    // the window width, dialogWidth, 220dp, 360dp and the hinge value, and handed to
    // Modifier.compute.
    val bounds = screenMetrics?.let { computeBounds(
        it.windowWidth, dialogWidth, 220.dp, 360.dp, it.separatingVerticalHinge
    ) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier.compute(bounds).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title)
            ImagePreview(
                "Preview",
                bitmap,
                previewStyle,
                renderPreview,
                fill
            )
            // Edits land directly in previewStyle, so the preview and the done button recolour
            // live, while the caller sees nothing yet.
            StyleEditor(previewStyle, { previewStyle = it }, bitmap, true)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                TitledButton(Icons.Default.Star, "presets") {
                    showPresetPicker = true
                }
                TitledButton(Icons.Default.Gradient, stringResource(R.string.gradient_presets)) {
                    showGradientPresets = true
                }
                TitledButton(Icons.Default.Share, "export") {
                    showExportSheet = true
                }
                TitledButton(Icons.Default.Add, "add") {
                    showAddPresetDialog = true
                }
                TitledButton(Icons.Default.Close, "close", onDismiss)
            }
            // This only calls onApply; it never dismisses the sheet itself, so closing is left to
            // the caller.
            StyledButton("done", previewStyle, {
                onApply(previewStyle)
            })
        }
    }
    // The chosen preset's text is parsed; if parsing returns null, the current style is kept and
    // the picker still closes.
    if (showPresetPicker) {
        showPresetPicker(
            { style ->
                previewStyle = ColorizerStyleParser.parse(style.style) ?: previewStyle
                showPresetPicker = false
            }, { showPresetPicker = false }
        )
    }
    if (showAddPresetDialog) {
        showAddPresetDialog(previewStyle, {
            showAddPresetDialog = false
        })
    }
    if (showGradientPresets) {
        // The first callback both replaces the style and closes the panel; the second only closes
        // it.
        PresetPanel({ previewStyle = it; showGradientPresets = false }, { showGradientPresets = false })
    }
    if (showExportSheet) {
        // Unlike the other overlays, the export sheet can replace the style without closing
        // itself; only its second callback hides it.
        PresetExportSheet({
            previewStyle = it
        }, {
            showExportSheet = false
        })
    }

}

/**
 * Paints the receiver with the style as a linear or radial gradient. Stop colours and the angle
 * are animated, so style changes fade in rather than jumping.
 */
@Composable
fun Modifier.applyColorStyle(
    style: ColorizerStyle,
): Modifier {
    val isGradient = style.mode == ColorMode.GRADIENT
    // Solid mode repeats firstColor as two stops, so the same gradient brush code paints a flat
    // colour.
    val stops = if (isGradient) style.buildColors() else listOf(style.firstColor, style.firstColor)
    val mappedStops =
        stops.map { colorInt -> animateColorAsState(Color(colorInt), label = "colorizerStop").value }
    // Custom positions are used only in gradient mode and only when their count matches the stops.
    // For example, three colours with two positions fall back to the brush's even spacing.
    val filteredPositions =
        style.gradientPositions.takeIf { isGradient && it.size == stops.size }
    val styledStops = filteredPositions?.let { normalizePositions(it) }
        ?.mapIndexed { index, stop -> stop to mappedStops[index] }
        ?.toTypedArray()
    val animatedAngle = animateFloatAsState(style.gradientAngle, label = "colorizerAngle")
    val useRadial = isGradient && style.gradientType == GradientType.RADIAL
    // The top byte of an ARGB int is alpha; any stop below 255 turns on the checkerboard.
    val hasTransparency = stops.any { (it ushr 24) != 255 }
    val gSColors = MaterialTheme.colorScheme.surfaceBright
    val onGSColors = MaterialTheme.colorScheme.surfaceDim
    // drawWithCache keeps the brush until the size or the animated state it reads changes.
    return drawWithCache {
        val brush = if (useRadial) {
            if (styledStops != null) Brush.radialGradient(*styledStops)
            else Brush.radialGradient(mappedStops)
        } else {
            // The angle in degrees becomes a unit vector, scaled to half the shorter side and
            // centred. At 0° on a 100x60 box, halfAxis is (30,0), so the gradient runs from
            // (20,30) to (80,30).
            val radians = Math.toRadians(animatedAngle.value.toDouble())
            val halfAxis = Offset(cos(radians).toFloat(), sin(radians).toFloat()) * (size.minDimension / 2f)
            val startOffset = size.center - halfAxis
            val endOffset = size.center + halfAxis
            if (styledStops != null) Brush.linearGradient(*styledStops, start = startOffset, end = endOffset)
            else Brush.linearGradient(mappedStops, start = startOffset, end = endOffset)
        }
        // The checkerboard is drawn first so translucent parts of the gradient show it through.
        onDrawBehind {
            // Draw the checkered background if there's transparency
            if (hasTransparency) {
                drawAlphaCheckerboard(gSColors, onGSColors)
            }
            drawRect(brush)
        }
    }
}

/**
 * Fills the whole area with the first colour, then draws squares of the second on every other
 * cell. Odd rows start one cell in, which offsets them into a checker pattern. Edge squares are
 * clipped with min so they stay inside the bounds; for example, with 12px cells and a 30px width,
 * row 0 gets squares at x=0 and at x=24, the last one only 6px wide.
 */
fun DrawScope.drawAlphaCheckerboard(
    gSColors: Color,
    onGSColors: Color,
) {
    val checkerboardSize = checkerSize.toPx()
    drawRect(color = gSColors)

    var y = 0f
    var row = 0
    while (y < size.height) {
        var x = if (row % 2 == 0) 0f else checkerboardSize
        while (x < size.width) {
            drawRect(
                color = onGSColors, topLeft = Offset(x, y),
                size = Size(
                    min(checkerboardSize, size.width - x),
                    min(checkerboardSize, size.height - y)
                )
            )
            x += checkerboardSize * 2
        }
        y += checkerboardSize
        row++
    }
}

/**
 * Edge length of the thumbnail and of the swatch in ImagePreview's consistent layout.
 */
val previewSize = 176.dp
/**
 * Width handed to computeBounds for the editor sheet's content.
 */
val dialogWidth = 240.dp
/**
 * Edge length of one checkerboard cell behind translucent swatches.
 */
val checkerSize = 6.dp
