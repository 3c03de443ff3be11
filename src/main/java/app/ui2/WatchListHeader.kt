/*
 * Composes the header of a watch list: a lazy row of items spaced 8 dp apart, a slider for the Int
 * in sliderState, a second slider driven by startValue, onEndChange and valueRange, and a
 * full-width summary line. The row content and the first slider's callback are remembered in the
 * composer, so recomposition reuses them. The summary switches between an empty-state text and a
 * count of items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.LazyRowWrapper
import app.compose.StringResourceWrapper
import app.compose.TextWrapper
import app.controls.SettingControls
import app.effect2.ColorSegment
import app.util.ComposeRanges

class WatchListHeader(
    private val items: List<Int>,
    private val onStartChange: (List<Int>) -> Unit,
    private val startValue: Float,
    private val onEndChange: (Float) -> Unit,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val emptyText: String,
    private val tooltipState: MutableState<List<ColorSegment>>,
    private val sliderState: MutableState<Int>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        // Skips when the flags under mask 0x11 read 16 and the composer is skipping; o1 is never
        // read.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = Arrangement.spacedBy(8.dp)
            composer.startReplaceGroup(-1746271574)
            val items = this.items
            // The non-short-circuit or runs both checks, so each records its value in the slot
            // table. WatchListContent is rebuilt when the items instance or onStartChange differs.
            val dirty = composer.changedInstance(items) or composer.changed(onStartChange)
            var content = composer.rememberedValue()
            val empty = Composer.Empty
            if (dirty || content == empty) {
                content = WatchListContent(tooltipState, items, onStartChange)
                composer.updateRememberedValue(content)
            }
            val listContent = content as WatchListContent
            composer.endReplaceGroup()
            LazyRowWrapper.LazyRow(null, null, null, spacing, null, null, false, null, listContent, composer, 24576, 495)
            val label = StringResourceWrapper.stringResource(2131755801, composer)
            val sliderState = this.sliderState
            // The stored Int is shown as a Float on a 2..12 range; for example, 5 becomes 5.0F.
            val fromTitle = (sliderState.value as Number).toInt().toFloat()
            composer.startReplaceGroup(5004770)
            var lambda = composer.rememberedValue()
            // With no key check, StateLambda(sliderState, 18) is created once and reused; it
            // captures this sliderState.
            if (lambda == empty) {
                lambda = StateLambda(sliderState, 18)
                composer.updateRememberedValue(lambda)
            }
            val callback = lambda as (Float) -> Unit
            composer.endReplaceGroup()
            val range = ComposeRanges.rememberRange(composer, false, 2.0F, 12.0F)
            val defaultStep = SliderStyles
            SettingControls.slider(
                label, fromTitle, callback, range, false, SliderStyle(1.0F, 2, StaticLambda(2)), null, composer, 384, 368,
            )
            val maxLabel = StringResourceWrapper.stringResource(2131755809, composer)
            val maxStyle = SliderStyles.style(null, null, null, 14)
            SettingControls.slider(maxLabel, startValue, onEndChange, valueRange, false, maxStyle, null, composer, 0, 368)
            val summary: String
            // With no items, the summary is emptyText, or the resource text when emptyText has
            // length 0.
            if (items.isEmpty()) {
                // Separate group keys for the two branches keep their slots apart when items
                // changes between empty and non-empty.
                composer.startReplaceGroup(-1473556520)
                var text = emptyText
                if (text.length == 0) {
                    text = StringResourceWrapper.stringResource(2131755806, composer)
                }
                composer.endReplaceGroup()
                summary = text
            } else {
                composer.startReplaceGroup(-1473453569)
                // The item count is passed as the format argument, so 3 items give the resource
                // formatted with 3.
                summary = StringResourceWrapper.stringResource(2131755808, arrayOf<Any>(items.size), composer)
                composer.endReplaceGroup()
            }
            // The summary uses bodySmall in onSurfaceVariant and fills the width.
            val typography = (composer.consume(LocalTypography) as Typography).bodySmall
            val headerColor = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant
            TextWrapper.Text(
                summary, Modifier.fillMaxWidth(1.0F), headerColor, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, typography, composer, 48, 0, 131064,
            )
        }
        return Unit
    }
}
