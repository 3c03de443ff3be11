/*
 * Holds shared sizes and composables for blueprint screens. `TwoPaneLayout` sizes a square header
 * and an optional footer from the screen height, then adds an optional row of panels aligned under
 * them. `SidePanelRow` stacks a square panel above scrolling content. `LabeledSlider` wraps a
 * material3 `VerticalSlider`, whose state is kept in step with the caller's value and can be
 * mirrored. `drawBlueprintGrid` draws evenly spaced guide lines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalSlider
import androidx.compose.material3.rememberSliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal val wideWidth: Dp = 460.dp
/**
 * The largest width equals the wide width.
 */
internal val maxWidth: Dp = wideWidth

internal val narrowWidth: Dp = 320.dp
internal val minHeight: Dp = 160.dp

/**
 * Used as the width of the footer slot and of the right-hand column, not as padding.
 */
internal val sidePadding: Dp = 84.dp
internal val spacing: Dp = 8.dp

@Composable
fun TwoPaneLayout(
    header: @Composable (Modifier) -> Unit,
    footer: @Composable ((Modifier) -> Unit)?,
    leftPanel: (@Composable (Modifier) -> Unit)? = null,
    centerPanel: (@Composable (Modifier) -> Unit)? = null,
    rightPanel: (@Composable (Modifier) -> Unit)? = null,
    panelHeight: Dp = 170.dp,
) {
    val hasPanels = leftPanel != null || centerPanel != null || rightPanel != null
    // Without panels, only 120.dp is reserved below the top row, leaving more height for it.
    val selectedPanelHeight = if (hasPanels) panelHeight else 120.dp
    val screenHeight: Dp = LocalConfiguration.current.screenHeightDp.dp
    val rawTopHeight: Dp = screenHeight - selectedPanelHeight
    // Height left for the top area, kept between minHeight and narrowWidth
    val clamped: Dp = maxOf(rawTopHeight, minHeight)
    // For example, on a 640dp screen with panels, 640 - 170 = 470, which is capped to 320. On a
    // 300dp screen, 130 is raised to 160.
    val topHeight: Dp = minOf(narrowWidth, clamped)

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            // The header is square, topHeight on each side.
            header(Modifier.size(topHeight))
            // The footer is optional and, when present, matches the header's height.
            footer?.invoke(
                Modifier
                    .width(sidePadding)
                    .height(topHeight)
            )
        }
        if (hasPanels) {
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Bottom
            ) {
                // The column matches the header's width, so the left and center panels stack
                // directly under it.
                Column(
                    modifier = Modifier.width(topHeight),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    leftPanel?.invoke(Modifier.fillMaxWidth())
                    // A gap is added only when both panels are present.
                    if (leftPanel != null && centerPanel != null) Spacer(Modifier.height(8.dp))
                    centerPanel?.invoke(Modifier.fillMaxWidth())
                }
                // Keeps the side column aligned with the footer above
                if (footer != null || rightPanel != null) {
                    // A blank spacer of the same width stands in when only the footer exists.
                    if (rightPanel != null) rightPanel(Modifier.width(sidePadding))
                    else Spacer(Modifier.width(sidePadding))
                }
            }
        }
    }
}

@Composable
fun SidePanelRow(
    sidePanel: @Composable (Modifier) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The side panel takes the full width as a square, followed by the content with 10dp gaps.
        sidePanel(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        )
        content()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabeledSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier,
    customTrack: Boolean = false,
    reversed: Boolean = false,
) {
    // A reversed slider shows the value mirrored within its range
    val sliderValue = if (reversed) valueRange.start + valueRange.endInclusive - value else value
    // The remembered state keeps only its first value, so `SideEffect` pushes the current value
    // and callback after every composition to follow new arguments.
    val state = rememberSliderState(value = sliderValue, valueRange = valueRange)
    SideEffect {
        state.value = sliderValue
        state.onValueChange = { newValue ->
            onValueChange(if (reversed) valueRange.start + valueRange.endInclusive - newValue else newValue)
        }
    }
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            label,
            Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium
        )
        // The custom track is the default track drawn with no stop indicator.
        if (customTrack) {
            VerticalSlider(
                state = state,
                modifier = Modifier.clipToBounds(),
                reverseDirection = true,
                track = { sliderState ->
                    SliderDefaults.Track(sliderState = sliderState, drawStopIndicator = null)
                }
            )
        } else {
            VerticalSlider(
                state = state,
                modifier = Modifier.clipToBounds(),
                reverseDirection = true
            )
        }
    }
}

/**
 * Lines are drawn at the seven interior eighths of the width. For example, a width of 800 gives
 * lines at 100 through 700, horizontal ones at the same y values. The stroke is 1dp converted to
 * pixels for the current density.
 */
fun DrawScope.drawBlueprintGrid(color: Color) {
    val strokeWidth = 1.dp.toPx()
    (1..7).forEach { n ->
        // Both line sets step by the width, giving square cells
        val f = size.width * n / 8f
        drawLine(
            color = color,
            start = Offset(f, 0f),
            end = Offset(f, size.height),
            strokeWidth = strokeWidth
        )
        drawLine(
            color = color,
            start = Offset(0f, f),
            end = Offset(size.width, f),
            strokeWidth = strokeWidth
        )
    }
}
