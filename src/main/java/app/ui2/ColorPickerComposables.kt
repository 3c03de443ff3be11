/*
 * Draws the colorizer style editor: a two-way mode switch, a single hex color row for solid mode,
 * and for gradient mode a draggable stop bar, a list of stops, a gradient type chooser and an
 * angle dial. StyleEditor owns the transient UI state, which is the open picker index, the
 * selected stop and the dial angle, and rebuilds a ColorizerStyle through onStyleChange on every
 * edit. Stops move as parallel colors and positions lists: ColorSwatches edits both and reports
 * them with a new selected index, and StyleEditor splits colors back into firstColor plus
 * gradientStops. GradientBar and AngleDial turn pointer positions into fractions and angles, and
 * read callbacks through rememberUpdatedState so gesture coroutines keep running across
 * recompositions.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.dp
import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import app.effect2.GradientType
import app.gradient.evenPositions
import app.gradient.normalizeAngle
import app.gradient.normalizePositions
import app.picker.ColorPickerDialog
import app.settings.SettingItem
import app.theme.ChipShape
import app.theme.ItemShape
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

private val dialBoxSize = 56.dp
private val rowHeight = 44.dp
/**
 * Pads the mode tab row on every side and is counted twice in its height, so the tab bar is 5 + 44
 * + 5 = 54dp tall.
 */
private val gradientStep = 5.dp
private val swatchSize = 30.dp
private val smallSpacing = 2.dp
/**
 * Shares smallSpacing's value, so barInset in GradientBar works out to 10 + 2 + 2 = 14dp on each
 * side of the track.
 */
private val mediumSpacing = smallSpacing
private val itemSpacing = 20.dp
/**
 * Sets the height of the gradient track itself; GradientBar's box adds innerPadding above and
 * below, for 4 + 46 + 4 = 54dp.
 */
private val labelHeight = 46.dp
private val cardSpacing = mediumSpacing
private val innerPadding = 4.dp
private val iconSize = 22.dp
private val dialSize = 108.dp

/**
 * Circular dial that shows and edits an angle in degrees, where 0 points straight up and angles
 * grow clockwise. A press and each drag move are turned into an angle by angleBetween against the
 * canvas center, which snaps near the eight 45° ticks. Accessibility reads the angle as progress
 * over 0..360 and can set it directly. When enabled is false the pointer block returns at once, so
 * touches do nothing, but the dial still draws and shows the rounded angle in its center.
 */
@Composable
fun AngleDial(
    angle: Float,
    contentDescription: String,
    onAngleChange: (Float) -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val trackColor = MaterialTheme.colorScheme.surfaceContainerHighest
    val innerColor = MaterialTheme.colorScheme.secondaryContainer
    val indicatorColor = MaterialTheme.colorScheme.primary
    val tickColor = MaterialTheme.colorScheme.outlineVariant
    val knobColor = MaterialTheme.colorScheme.surface
    // Gesture and semantics lambdas outlive recompositions, so they call the latest onAngleChange
    // through this state instead of the one captured first.
    val currentOnAngleChange by rememberUpdatedState(onAngleChange)
    Box(contentAlignment = Alignment.Center,
        modifier = modifier) {
        Canvas(
            modifier = Modifier
                .size(dialSize)
                .semantics {
                    this.contentDescription = contentDescription
                    // Reports the angle as progress over 0..360 so accessibility services can read
                    // and adjust it like a slider.
                    progressBarRangeInfo = ProgressBarRangeInfo(angle, 0f..360f)
                    setProgress { target ->
                        currentOnAngleChange(target)
                        true
                    }
                }
                .pointerInput(enabled) {
                    if (!enabled) return@pointerInput
                    awaitEachGesture {
                        val down = awaitFirstDown()
                        // The center is taken from the pointer input size on each gesture, so it
                        // follows the dial if the dial is resized.
                        val dialCenter = Offset(size.width / 2f, size.height / 2f)
                        // The press itself already sets the angle, so a tap without dragging jumps
                        // the indicator to the touched direction.
                        currentOnAngleChange(angleBetween(down.position, dialCenter))
                        drag(down.id) { change ->
                            change.consume()
                            currentOnAngleChange(angleBetween(change.position, dialCenter))
                        }
                    }
                },
        ) {
            // Inner disc at 55% of the radius leaves a ring for ticks between 85% and 100% and for
            // the indicator tip at 75%.
            val radius = size.minDimension / 2f
            drawCircle(color = trackColor, radius = radius)
            drawCircle(color = innerColor, radius = radius * 0.55f)
            // One tick for every 45° snap point
            for (step in 0 until 8) {
                val tick = Math.toRadians(step * 45.0)
                // sin for x and -cos for y put 0° at the top and turn clockwise in screen
                // coordinates where y grows downward, matching angleBetween; for 90° the direction
                // is (1, 0), to the right.
                val direction = Offset(sin(tick).toFloat(), -cos(tick).toFloat())
                drawLine(
                    color = tickColor,
                    start = center + direction * (radius * 0.85f),
                    end = center + direction * radius,
                    strokeWidth = 2.dp.toPx(),
                )
            }
            val radians = Math.toRadians(angle.toDouble())
            val tip = center + Offset(sin(radians).toFloat(), -cos(radians).toFloat()) * (radius * 0.75f)
            drawLine(color = indicatorColor, start = center, end = tip, strokeWidth = 4.dp.toPx(), cap = StrokeCap.Round)
            drawCircle(color = knobColor, radius = 6.dp.toPx(), center = tip)
            // Filled knob plus an outline of the same radius in the indicator color gives a ringed
            // dot at the tip.
            drawCircle(color = indicatorColor, radius = 6.dp.toPx(), center = tip, style = Stroke(width = 2.dp.toPx()))
        }
        Text(
            text = "${angle.roundToInt()}\u00b0",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/**
 * Setting row whose trailing content is a 30dp circular swatch of color. A 4 by 4 checkerboard in
 * the theme's bright and dim surface colors is drawn first and the color on top, so a partly
 * transparent color shows the checks through it and a fully opaque one hides them.
 */
@Composable
fun LabelText(
    text: String, color: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val checkerLight = MaterialTheme.colorScheme.surfaceBright
    val checkerDark = MaterialTheme.colorScheme.surfaceDim
    SettingItem(
        text,
        modifier,
        onClick = onClick,
        trailingContent = {
            Box(
                modifier = Modifier
                    .size(swatchSize)
                    .clip(CircleShape)
                    .drawBehind {
                        // Checkerboard behind the color so transparency is visible
                        val cell = size.minDimension / 4f
                        for (row in 0 until 4) {
                            for (column in 0 until 4) {
                                drawRect(
                                    color = if ((row + column) % 2 == 0) checkerLight else checkerDark,
                                    topLeft = Offset(column * cell, row * cell),
                                    size = Size(cell, cell),
                                )
                            }
                        }
                        // drawRect with only a color fills the whole draw area, covering all
                        // sixteen cells.
                        drawRect(color)
                    }
            )
        },
    )
}

/**
 * Pill-shaped tab bar with one tab per ColorMode entry. A tab counts as selected when it and the
 * style agree on whether the mode is GRADIENT, which with two modes is the same as matching
 * style.mode. Clicking the tab that already matches does not call onModeChange, so no copy of the
 * style is sent.
 */
@Composable
fun GradientPreview(style: ColorizerStyle, onModeChange: (ColorMode) -> Unit) {
    val isGradient = style.mode == ColorMode.GRADIENT
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(gradientStep * 2 + rowHeight)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .selectableGroup()
    ) {
        Row(modifier = Modifier.fillMaxSize().padding(gradientStep)) {
            ColorMode.entries.forEach { mode ->
                val selected = (mode == ColorMode.GRADIENT) == isGradient
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(CircleShape)
                        .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                        .selectable(
                            selected = selected,
                            role = Role.Tab,
                            onClick = { if (style.mode != mode) onModeChange(mode) },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = mode.name)
                }
            }
        }
    }
}

/**
 * Top-level editor that reads a ColorizerStyle and sends back edited copies through onStyleChange;
 * it never changes style itself. pickerIndex is null while no picker is open, and otherwise holds
 * the stop index being edited, where 0 is firstColor. selectedIndex tracks the highlighted
 * gradient stop, and angle mirrors gradientAngle so the dial moves at once while the new style
 * travels back up.
 */
@Composable
fun StyleEditor(
    style: ColorizerStyle,
    onStyleChange: (ColorizerStyle) -> Unit,
    bitmap: Bitmap?,
    enabled: Boolean
) {
    var pickerIndex by remember { mutableStateOf<Int?>(null) }
    var selectedIndex by remember { mutableIntStateOf(0) }
    // Keyed on style.gradientAngle, so a new angle from the caller replaces the local value, while
    // dial drags update it locally and send it upward.
    var angle by remember(style.gradientAngle) { mutableFloatStateOf(normalizeAngle(style.gradientAngle)) }
    // The first gradient stop is style.firstColor and the rest are gradientStops; every edit splits
    // the list back with first() and drop(1), so colors is never empty.
    val colors = remember(style.firstColor, style.gradientStops) { listOf(style.firstColor) + style.gradientStops }
    // Stored positions are only used when they match the color count
    val positions = remember(colors, style.gradientPositions) {
        // For example with three colors and two stored positions, the stored list is ignored and
        // evenPositions(3) is used instead.
        style.gradientPositions.takeIf { it.size == colors.size } ?: evenPositions(colors.size)
    }

    // A mode switch copies the whole style, so gradient stops and angle are kept while solid mode
    // is shown.
    GradientPreview(style, onModeChange = { mode -> onStyleChange(style.copy(mode = mode)) })

    // Cross-fades between the gradient editor and the solid row whenever style.mode changes.
    AnimatedContent(
        targetState = style.mode,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "colorizerMode",
    ) { mode ->
        if (mode == ColorMode.GRADIENT) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                ColorSwatches(
                    colors = colors,
                    positions = positions,
                    selectedIndex = selectedIndex,
                    onSelect = { selectedIndex = it },
                    onStopsChange = { newColors, newPositions, newSelected ->
                        selectedIndex = newSelected
                        onStyleChange(
                            style.copy(
                                firstColor = newColors.first(),
                                gradientStops = newColors.drop(1),
                                gradientPositions = newPositions,
                            )
                        )
                    },
                    onEditColor = { pickerIndex = it },
                )
                ModeSelector(
                    type = style.gradientType,
                    angle = angle,
                    onTypeChange = { onStyleChange(style.copy(gradientType = it)) },
                    onAngleChange = {
                        angle = it
                        onStyleChange(style.copy(gradientAngle = it))
                    },
                )
            }
        } else {
            // Solid mode shows firstColor as a hex string with the alpha byte masked off, for
            // example 0x80FF8800 shows as #FF8800, while the swatch keeps the alpha.
            LabelText(
                text = "#%06X".format(style.firstColor and 0xFFFFFF),
                color = Color(style.firstColor),
                onClick = { if (enabled) pickerIndex = 0 },
            )
        }
    }

    val index = pickerIndex
    if (index != null) {
        // Read once when the dialog is composed, so the result is written back in the mode that
        // was active when the dialog opened.
        val isGradient = style.mode == ColorMode.GRADIENT
        ColorPickerDialog(
            { pickerIndex = null },
            Color(colors.getOrElse(index) { style.firstColor }),
            { color: Int ->
                if (isGradient) {
                    val newColors = colors.toMutableList()
                    // Only the color at the picked index changes; positions are not part of this
                    // copy, so they stay as they were.
                    if (index in newColors.indices) newColors[index] = color
                    onStyleChange(style.copy(firstColor = newColors.first(), gradientStops = newColors.drop(1)))
                } else {
                    onStyleChange(style.copy(firstColor = color))
                }
            },
            bitmap,
        )
    }
}

/**
 * Row with a title, an optional smaller summary below it, and a trailing switch that reports every
 * toggle straight to onChange; with a null summary only the title is shown.
 */
@Composable
fun SettingRow(
    title: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    summary: String? = null,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
            if (summary != null) Text(
                text = summary,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/**
 * Chooser for the gradient type as one selectable chip per GradientType entry, next to an
 * AngleDial. The dial is enabled and fully opaque only for LINEAR; for other types it fades to 38%
 * alpha and ignores touches, while the angle value is kept.
 */
@Composable
fun ModeSelector(
    type: GradientType,
    angle: Float,
    onTypeChange: (GradientType) -> Unit,
    onAngleChange: (Float) -> Unit,
) {
    val dialDescription = stringResource(2131755321)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f).selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            GradientType.entries.forEach { option ->
                val selected = type == option
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected, role = Role.RadioButton, onClick = { onTypeChange(option) }),
                    shape = ChipShape,
                    color = if (selected) MaterialTheme.colorScheme.secondaryContainer
                    else MaterialTheme.colorScheme.surfaceContainer,
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = selected, onClick = null)
                        Text(text = option.name, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        // The angle only applies to linear gradients
        val isLinear = type == GradientType.LINEAR
        // Animates between 1 and 0.38 alpha whenever the type switches to or from LINEAR.
        val dialAlpha by animateFloatAsState(if (isLinear) 1f else 0.38f, label = "dialAlpha")
        AngleDial(
            angle,
            dialDescription,
            onAngleChange,
            isLinear,
            Modifier.graphicsLayer { alpha = dialAlpha },
        )
    }
}

/**
 * Edits the stop lists as a unit: the gradient bar, one row per stop, and an add button. Every
 * change goes out through onStopsChange with both full lists and the index to select, so colors
 * and positions stay the same length. Adding is blocked at 10 stops and removing is offered only
 * above 2, so the list stays between 2 and 10 entries for lists that start in that range.
 */
@Composable
fun ColorSwatches(
    colors: List<Int>,
    positions: List<Float>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onStopsChange: (List<Int>, List<Float>, Int) -> Unit,
    onEditColor: (Int) -> Unit,
) {
    // 10 is the stop limit; it hides the add button, ignores taps on empty bar space, and is
    // passed to the hint text.
    val maxed = colors.size >= 10
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        GradientBar(
            colors = colors,
            positions = positions,
            selectedIndex = selectedIndex,
            onSelect = onSelect,
            onMove = { index, position ->
                val newPositions = positions.toMutableList()
                if (index in newPositions.indices) newPositions[index] = position.coerceIn(0f, 1f)
                onStopsChange(colors, newPositions, index)
            },
            onAddAt = { position ->
                if (!maxed) {
                    // The insert index is the number of stops left of the tap. For positions [0,
                    // 0.5, 1] and a tap at 0.3, insertAt is 1, the new list is [0, 0.3, 0.5, 1],
                    // and the new stop copies colors[0].
                    val insertAt = positions.count { it < position }
                    val newColors = colors.toMutableList()
                    // The new stop takes the color of the stop before it so the gradient looks
                    // unchanged until edited; inserting at the front copies colors[0].
                    newColors.add(insertAt, colors[(insertAt - 1).coerceAtLeast(0)])
                    val newPositions = positions.toMutableList()
                    newPositions.add(insertAt, position)
                    onStopsChange(newColors, newPositions, insertAt)
                }
            },
        )
        colors.forEachIndexed { index, color ->
            ColorSwatch(
                color = Color(color),
                position = positions.getOrElse(index) { 0f },
                selected = index == selectedIndex,
                canRemove = colors.size > 2,
                onClick = { onSelect(index) },
                onEditColor = { onEditColor(index) },
                onRemove = {
                    onStopsChange(
                        colors.filterIndexed { i, _ -> i != index },
                        positions.filterIndexed { i, _ -> i != index },
                        (index - 1).coerceAtLeast(0),
                    )
                },
                onNudge = { delta ->
                    val newPositions = positions.toMutableList()
                    if (index in newPositions.indices) {
                        // The 5% steps come from ColorSwatch's accessibility actions; for example
                        // 0.98 + 0.05 clamps to 1.
                        newPositions[index] = (newPositions[index] + delta).coerceIn(0f, 1f)
                        onStopsChange(colors, newPositions, index)
                    }
                },
            )
        }
        if (!maxed) {
            OutlinedButton(
                onClick = { onStopsChange(colors + colors.last(), positions + 1f, colors.size) },
                modifier = Modifier.fillMaxWidth(),
                shape = ChipShape,
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
        val hint = if (maxed) stringResource(2131755343, 10) else stringResource(2131755344)
        Text(
            text = hint,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * One stop row: tapping the row selects the stop, tapping the round swatch opens the color editor,
 * and the close button removes the stop when canRemove is true. Accessibility gets two custom
 * actions that nudge the position 5% earlier or later, since dragging on the bar is hard without
 * sight.
 */
@Composable
fun ColorSwatch(
    color: Color,
    position: Float,
    selected: Boolean,
    canRemove: Boolean,
    onClick: () -> Unit,
    onEditColor: () -> Unit,
    onRemove: () -> Unit,
    onNudge: (Float) -> Unit,
    modifier: Modifier = Modifier) {
    val moveEarlierLabel = stringResource(2131755342)
    val moveLaterLabel = stringResource(2131755341)
    val editColorLabel = stringResource(2131755322)
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(dialBoxSize)
            .semantics {
                customActions = listOf(
                    CustomAccessibilityAction(moveEarlierLabel) {
                        onNudge(-0.05f)
                        true
                    },
                    CustomAccessibilityAction(moveLaterLabel) {
                        onNudge(0.05f)
                        true
                    },
                )
            },
        shape = ItemShape,
        color = if (selected) MaterialTheme.colorScheme.secondaryContainer
        else MaterialTheme.colorScheme.surfaceContainer,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(swatchSize)
                    .clip(CircleShape)
                    .background(color)
                    .clickable(onClickLabel = editColorLabel, onClick = onEditColor)
            )
            Text(
                text = "${(position * 100).roundToInt()}%",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            if (canRemove) {
                IconButton(onClick = onRemove) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Horizontal gradient track with a round handle per stop, inset 14dp on each side so edge handles
 * fit. Taps on a handle select it, and taps elsewhere add a stop at that fraction. Horizontal
 * drags that start on a handle move it, while drags from empty space are ignored and left for
 * parents. x is mapped to a 0..1 fraction of the track width, and the gradient fill is built from
 * normalizePositions of the positions, whereas handles are drawn at the raw positions.
 */
@Composable
fun GradientBar(
    colors: List<Int>,
    positions: List<Float>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onMove: (Int, Float) -> Unit,
    onAddAt: (Float) -> Unit,
) {
    val barDescription = stringResource(2131755340)
    val currentOnMove by rememberUpdatedState(onMove)
    val currentOnAddAt by rememberUpdatedState(onAddAt)
    val currentOnSelect by rememberUpdatedState(onSelect)
    // stopAt runs inside gesture coroutines that are not restarted when positions change, so it
    // reads this state for current handle positions.
    val currentPositions by rememberUpdatedState(positions)
    val handleSizePx = with(LocalDensity.current) { iconSize.toPx() }
    val barInset = itemSpacing / 2 + smallSpacing + mediumSpacing
    // ushr 24 takes the alpha byte of an ARGB int; any value other than 255 means some
    // transparency and turns on the checkerboard.
    val hasTransparency = colors.any { (it ushr 24) != 255 }
    val checkerLight = MaterialTheme.colorScheme.surfaceBright
    val checkerDark = MaterialTheme.colorScheme.surfaceDim
    val colorStops = remember(colors, positions) {
        val stops = normalizePositions(positions)
        // Pairs each color with its stop fraction for the brush; a missing fraction becomes 0.
        colors.mapIndexed { index, color -> stops.getOrElse(index) { 0f } to Color(color) }.toTypedArray()
    }
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(innerPadding * 2 + labelHeight)) {
        val insetPx = with(LocalDensity.current) { barInset.toPx() }
        // Keeps at least 1px of track so positionAt never divides by zero on a very narrow layout.
        val trackWidthPx = (constraints.maxWidth - insetPx * 2).coerceAtLeast(1f)

        // Example: inset 42px and track 816px, so x = 450 gives (450 - 42) / 816 = 0.5; touches
        // left or right of the track clamp to 0 or 1.
        fun positionAt(x: Float): Float = ((x - insetPx) / trackWidthPx).coerceIn(0f, 1f)

        // Index of the handle under x, or -1
        fun stopAt(x: Float): Int =
            currentPositions.indexOfFirst { abs(insetPx + it * trackWidthPx - x) <= handleSizePx / 2f }

        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .semantics { contentDescription = barDescription }
                .pointerInput(insetPx, trackWidthPx) {
                    detectTapGestures { offset ->
                        val hit = stopAt(offset.x)
                        // A tap either selects an existing stop or asks to add one, never both.
                        if (hit >= 0) currentOnSelect(hit) else currentOnAddAt(positionAt(offset.x))
                    }
                }
                .pointerInput(insetPx, trackWidthPx) {
                    // Holds the handle being dragged for the current gesture, with -1 meaning the
                    // drag started off any handle.
                    var dragIndex = -1
                    detectHorizontalDragGestures(
                        onDragStart = { offset ->
                            dragIndex = stopAt(offset.x)
                            if (dragIndex >= 0) currentOnSelect(dragIndex)
                        },
                        onDragEnd = { dragIndex = -1 },
                        onDragCancel = { dragIndex = -1 },
                    ) { change, _ ->
                        if (dragIndex >= 0) {
                            // Consumed only while a handle is being dragged, so other drags still
                            // reach parent scroll containers.
                            change.consume()
                            currentOnMove(dragIndex, positionAt(change.position.x))
                        }
                    }
                },
        ) {
            val top = innerPadding.toPx()
            val barHeight = labelHeight.toPx()
            if (hasTransparency) {
                val cell = barHeight / 4f
                // The extra column covers the partial cell at the right; for a 100px cell on a
                // 816px track that is 9 columns, with the overflow clipped away.
                val columns = (trackWidthPx / cell).toInt() + 1
                // The clip keeps the checkerboard inside the track rectangle so it does not spill
                // into the inset margins.
                clipRect(left = insetPx, top = top, right = insetPx + trackWidthPx, bottom = top + barHeight) {
                    for (row in 0 until 4) {
                        for (column in 0 until columns) {
                            drawRect(
                                color = if ((row + column) % 2 == 0) checkerLight else checkerDark,
                                topLeft = Offset(insetPx + column * cell, top + row * cell),
                                size = Size(cell, cell),
                            )
                        }
                    }
                }
            }
            // A corner radius of half the height makes the track a pill, drawn over the
            // checkerboard so transparent stops blend with it.
            drawRoundRect(
                brush = Brush.horizontalGradient(
                    *colorStops,
                    startX = insetPx,
                    endX = insetPx + trackWidthPx,
                ),
                topLeft = Offset(insetPx, top),
                size = Size(trackWidthPx, barHeight),
                cornerRadius = CornerRadius(barHeight / 2f),
            )
            colors.forEachIndexed { index, color ->
                val handleCenter = Offset(insetPx + positions.getOrElse(index) { 0f } * trackWidthPx, size.height / 2f)
                drawCircle(color = Color(color), radius = handleSizePx / 2f, center = handleCenter)
                drawCircle(
                    color = Color.White,
                    radius = handleSizePx / 2f,
                    center = handleCenter,
                    style = Stroke(width = if (index == selectedIndex) 3.dp.toPx() else 1.dp.toPx()),
                )
            }
        }
    }
}

// Angle of point around center, clockwise from straight up, snapped to the nearest 45° when within 5°.
fun angleBetween(point: Offset, center: Offset): Float {
    // atan2 takes dx first and then the upward distance, so straight up is 0°, right 90°, down
    // 180°; left gives -90°, which the double modulo turns into 270°.
    val deg = (Math.toDegrees(atan2((point.x - center.x).toDouble(), (center.y - point.y).toDouble())).toFloat() % 360f + 360f) % 360f
    // Example: 357° gives round(7.93) = 8, so nearest is 360 and the distance is 3, within 5; 52°
    // gives nearest 45 with distance 7, so 52 is kept.
    val nearest = Math.round(deg / 45f) * 45f
    // The final modulo turns a snap to 360 into 0, so results stay in 0 up to but not including
    // 360.
    return if (abs(deg - nearest) <= 5f) nearest % 360f else deg
}
