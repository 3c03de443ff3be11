/*
 * Runs an intro walkthrough overlay over the screen. Sections tag themselves with sectionModifier,
 * which puts their root-space bounds into the IntroTargets store from LocalIntroTargets.
 * tabbedContent reads the bounds for the current step of the sections list and draws a dimming
 * scrim with outlined highlights, which rememberTarget animates from one target to the next. It
 * places introCard above or below those targets. The step index survives recreation, and the card
 * stays hidden after each step change until one of the new step's targets has bounds in the store.
 */
package app.ui2

import app.R
import app.theme.CardShape
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first

/**
 * Defaults to null, so sectionModifier records nothing unless a provider supplies an IntroTargets.
 */
val LocalIntroTargets = staticCompositionLocalOf<IntroTargets?> { null }

val paddingSmall = 6.dp
val paddingLarge = 20.dp
val spacingSmall = 12.dp
val spacingMedium = 16.dp
val introMaxWidth = 420.dp

/**
 * List order is step order, and a step's position is the number the card shows. The second step
 * highlights two sections at once, so the overlay outlines both.
 */
val sections = listOf(
    IntroStep(
        listOf(SectionKind.SOURCE),
        R.string.intro_source,
        R.string.desc_source,
    ),
    IntroStep(
        listOf(SectionKind.REFRESH, SectionKind.ADVANCED_OPTIONS),
        R.string.intro_refresh,
        R.string.desc_refresh,
    ),
    IntroStep(
        listOf(SectionKind.APP_ROW),
        R.string.intro_app_row,
        R.string.desc_app_row,
    ),
    IntroStep(
        listOf(SectionKind.WATCHED_ICONS),
        R.string.intro_watched_icons,
        R.string.desc_watched_icons,
    ),
    IntroStep(
        listOf(SectionKind.BUILD),
        R.string.intro_build,
        R.string.desc_build,
    ),
    IntroStep(
        listOf(SectionKind.PROFILE),
        R.string.intro_profile,
        R.string.desc_profile,
    ),
    IntroStep(
        listOf(SectionKind.SETTINGS),
        R.string.intro_settings,
        R.string.desc_settings,
    ),
    IntroStep(
        listOf(SectionKind.INFO),
        R.string.intro_info,
        R.string.desc_info,
    ),
)

/**
 * Shows "n / total" for the step, then the step's title and text from string resources. The button
 * row always has a forward button, which is a check mark on the last step. It adds close on every
 * step except the last, and back on every step except the first.
 */
@Composable
fun introCard(
    index: Int,
    step: IntroStep,
    isFirst: Boolean,
    isLast: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = CardShape,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        tonalElevation = 6.dp,
    ) {
        Column(Modifier.padding(spacingMedium)) {
            // The count is one-based against the whole sections list, so index 2 shows "3 / 8".
            Text(
                text = "${index + 1} / ${sections.size}",
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.height(paddingSmall))
            Text(stringResource(step.title), style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(paddingSmall))
            Text(stringResource(step.text), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(spacingSmall))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                if (!isLast) {
                    IconButton(onClick = onFinish) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
                if (!isFirst) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                IconButton(onClick = onNext) {
                    Icon(
                        if (isLast) Icons.Filled.Check else Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
fun tabbedContent(
    targets: IntroTargets,
    onFinish: () -> Unit
) {
    // rememberSaveable keeps the step across configuration changes. cardHidden uses plain remember
    // and starts false again after recreation.
    val stepIndex = rememberSaveable { mutableIntStateOf(0) }
    val currentStep = sections[stepIndex.intValue]
    val cardHidden = remember { mutableStateOf(false) }

    BackHandler {
        // System back goes one step back, and on the first step it ends the intro.
        if (stepIndex.intValue > 0) stepIndex.intValue-- else onFinish()
    }

    // Keyed on the step, so each step change hides the card and then suspends in first until any
    // of the step's targets has bounds in the store. Only then is the card shown again.
    LaunchedEffect(currentStep) {
        cardHidden.value = true
        snapshotFlow { currentStep.targets.any { targets.store[it] != null } }.first { it }
        cardHidden.value = false
    }

    // Holds the overlay's own root position, written from onGloballyPositioned. It is zero on the
    // first composition, until layout reports the real position. For example, a target at (100,
    // 300) in root space, with the overlay at (0, 80), is drawn at (100, 220).
    val rootOffset = remember { mutableStateOf(Offset.Zero) }
    // Target bounds are in root coordinates; shift them into the overlay's own space.
    val rects = currentStep.targets.mapNotNull { kind ->
        (targets.store[kind] as Rect?)?.translate(-rootOffset.value)
    }
    // Keeps the last measured targets while the next ones are not laid out yet.
    val lastRects = remember { RectCache() }
    // Only a non-empty list replaces the cache. While a new step's targets are still unmeasured,
    // the highlights and card placement keep using the previous step's rectangles.
    if (rects.isNotEmpty()) {
        lastRects.rects = rects
    }
    val shownRects = if (rects.isEmpty()) lastRects.rects else rects
    val firstTarget = rememberTarget(shownRects.firstOrNull())
    // When there is only one target, the second outline falls back to the first, so both outlines
    // end up on the same rectangle.
    val secondTarget = rememberTarget(shownRects.getOrNull(1) ?: shownRects.firstOrNull())
    val cardAlpha = animateFloatAsState(
        if (cardHidden.value) 0f else 1f,
        label = "introCardAlpha",
    )
    val scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f)
    val highlightColor = MaterialTheme.colorScheme.primary
    val density = LocalDensity.current
    val insets = WindowInsets.systemBars

    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .onGloballyPositioned { rootOffset.value = it.positionInRoot() }
            .pointerInput(Unit) { detectTapGestures { } }
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // The scrim covers the whole canvas, and the highlights are stroked outlines on top of
            // it rather than cut-outs, so the targets themselves stay dimmed.
            drawRect(scrimColor)
            listOfNotNull(firstTarget, secondTarget).forEach { rect ->
                drawRect(
                    color = highlightColor,
                    topLeft = rect.topLeft,
                    size = rect.size,
                    style = Stroke(width = with(density) { 2.dp.toPx() }),
                )
            }
        }
        // Both values are in overlay pixels. If any target's centre lies below half the height,
        // the card moves to the top. For example, with maxHeight 2000, a centre at y 1500 is
        // greater than 1000, which gives TopCenter.
        val cardAtTop = shownRects.any { it.center.y > constraints.maxHeight / 2f }
        Box(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(insets)
                .padding(paddingLarge),
            contentAlignment = if (cardAtTop) Alignment.TopCenter else Alignment.BottomCenter,
        ) {
            Box(
                Modifier
                    .widthIn(max = introMaxWidth)
                    .graphicsLayer { alpha = cardAlpha.value }
            ) {
                introCard(
                    index = stepIndex.intValue,
                    step = currentStep,
                    isFirst = stepIndex.intValue == 0,
                    isLast = stepIndex.intValue == sections.lastIndex,
                    onBack = { stepIndex.intValue-- },
                    onNext = {
                        if (stepIndex.intValue == sections.lastIndex) onFinish() else stepIndex.intValue++
                    },
                    onFinish = onFinish,
                )
            }
        }
    }
}

/**
 * Returns null until the first non-null target arrives, and that first target is taken without
 * animation. Each later target animates from the current value. A change of target cancels the
 * running animation through the LaunchedEffect key. A null target is ignored, so the last
 * rectangle stays shown.
 */
@Composable
fun rememberTarget(target: Rect?): Rect? {
    val animatable = remember {
        mutableStateOf<Animatable<Rect, AnimationVector4D>?>(null)
    }
    LaunchedEffect(target) {
        if (target == null) return@LaunchedEffect
        val current = animatable.value
        if (current == null) {
            animatable.value = Animatable(target, Rect.VectorConverter)
        } else {
            current.animateTo(target)
        }
    }
    return animatable.value?.value
}

/**
 * composed reads LocalIntroTargets where the modifier is used. On every layout pass, the element's
 * root bounds are put into the store under kind, replacing earlier bounds for that kind.
 */
fun sectionModifier(kind: SectionKind): Modifier =
    Modifier.composed {
        val targets = LocalIntroTargets.current
        Modifier.onGloballyPositioned { targets?.store?.put(kind, it.boundsInRoot()) }
    }
