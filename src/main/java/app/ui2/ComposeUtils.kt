/*
 * Supplies window width and fold position to composables through a composition local, and turns
 * them into a two-pane layout. measureInsets reads the activity's window width and first folding
 * feature and publishes both as AdaptiveLayoutInfo in defaultStyle. drawContainer reads that local
 * back for its box content. computeBounds splits a width into leading, separator and trailing
 * parts, and drawLayout draws the separator between them. Content that reads defaultStyle must sit
 * inside measureInsets, because the local is null everywhere else.
 */
package app.ui2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetricsCalculator

/**
 * A static local: a change of its value recomposes all content under the provider, not only the
 * code that reads it.
 */
val defaultStyle = staticCompositionLocalOf<AdaptiveLayoutInfo?> { null }

@Composable
fun drawLayout(layout: HorizontalPaneLayout) {
    // Over a hinge the gap stays empty at full height, so nothing is drawn across the fold;
    // otherwise a divider fills the separator width.
    if (layout.avoidsHinge) Spacer(modifier = Modifier.width(layout.separatorWidth.dp).fillMaxHeight()) else VerticalDivider(modifier = Modifier.width(layout.separatorWidth.dp))
}

@Composable
fun drawContainer(modifier: Modifier, maxContentWidth: Dp = 720.dp, content: ComposableLambda) {
    val windowInfo = defaultStyle.current
    BoxWithConstraints(modifier = modifier.fillMaxSize()) { ConstrainedBoxContent(maxContentWidth.value, windowInfo, content)(this) }
}

@Composable
fun measureInsets(layoutInfo: ComponentActivity, content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Keyed on activity, configuration and density, so a rotation or resize recomputes the width
    // in dp.
    val windowWidth = remember(layoutInfo, configuration, density) {
        with(density) { WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(layoutInfo).bounds.width().toDp() }
    }
    // Collects layout updates until this leaves composition or the activity changes; the value is
    // null before the first update and whenever no fold is reported.
    val fold = produceState<FoldingFeature?>(initialValue = null, layoutInfo) {
        WindowInfoTracker.getOrCreate(layoutInfo).windowLayoutInfo(layoutInfo).collect { info ->
            value = info.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
        }
    }.value
    val hinge = fold?.let {
        val rect = it.bounds
        // Converts the pixel edges to dp, e.g. left 1100 px and right 1140 px at density 2 give
        // 550 to 570.
        with(density) { VerticalHingeBounds(rect.left.toDp().value, rect.right.toDp().value) }
    }
    CompositionLocalProvider(defaultStyle provides AdaptiveLayoutInfo(windowWidth, hinge), content = content)
}

// Splits the window into a leading and a trailing pane; a valid hinge decides the split on its own.
fun computeBounds(
    windowWidth: Dp,
    maxLeadingWidth: Dp,
    minLeadingWidth: Dp,
    minTrailingWidth: Dp,
    hinge: VerticalHingeBounds? = null,
    separatorWidth: Dp = 1.dp,
): HorizontalPaneLayout? {
    // A hinge with reversed edges or lying partly outside the window is dropped, and the
    // proportional split below is used instead.
    val validHinge = hinge?.takeIf { it.start >= 0f && it.end >= it.start && it.end <= windowWidth.value }
    if (validHinge != null) {
        val trailing = windowWidth - validHinge.end.dp
        // A valid hinge that leaves either pane under its minimum gives null here, with no
        // fallback to the proportional split.
        if (validHinge.start.dp >= minLeadingWidth && trailing >= minTrailingWidth) {
            return HorizontalPaneLayout(
                validHinge.start,
                validHinge.end - validHinge.start,
                trailing.value,
                true
            )
        }
    } else {
        val available = windowWidth - separatorWidth
        if (available >= minLeadingWidth + minTrailingWidth) {
            // Leading takes 40% of the space after the separator, clamped to [minLeading,
            // min(maxLeading, available - minTrailing)]; maxLeadingWidth below minLeadingWidth
            // makes coerceIn throw. E.g. width 1001, separator 1, minimums 300 and 320, max 360:
            // available 1000, 40% is 400, clamped to 360, trailing 640.
            val leading = (available * 0.4f).coerceIn(minLeadingWidth, minOf(maxLeadingWidth, available - minTrailingWidth))
            return HorizontalPaneLayout(
                leading.value,
                separatorWidth.value,
                (available - leading).value,
                false
            )
        }
    }
    // Null means both panes cannot fit at their minimum widths; Modifier.compute then fills the
    // whole width.
    return null
}

// A dialog's column takes the leading pane's width where the window splits in two, and the whole width otherwise.
fun Modifier.compute(bounds: HorizontalPaneLayout?): Modifier =
    if (bounds != null) width(bounds.leadingWidth.dp) else fillMaxWidth()
