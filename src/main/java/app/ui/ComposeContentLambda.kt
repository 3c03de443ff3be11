/*
 * Holds three composable bodies in one Function2, and kind selects which one runs: an item
 * renderer that delegates to PackEntity.Item, a wrapper that passes computed top padding to a
 * ComposableLambda, and a scrollable list of pack-usage rows. The list shows a spinner while
 * loading, a message when the list is empty, and one row per usage otherwise. Each branch reads
 * the low two bits of changed to skip recomposition when no input changed. The first public
 * constructor always makes an item renderer; the second lets the caller choose kind.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.iconpack.PackUsage
import app.iconify.ThunkFunction

@Suppress("deprecation", "UNCHECKED_CAST")
class ComposeContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val index: Int,
    @JvmField val content: Any?,
    @JvmField val state: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind is always Collector here, so content must be a PackEntity and index is the item
     * position.
     */
    constructor(index: Int, content: PackEntity, state: Any?) : this(Collector, index, content, state)

    /**
     * Arguments come in a different order from the primary constructor; kind 1 selects the padding
     * wrapper, and any value other than 0 or 1 selects the usage list.
     */
    constructor(content: Any?, state: Any?, index: Int, kind: Int) : this(kind, index, content, state)

    override fun invoke(composer: Composer, changed: Int): Unit {
        when (kind) {
            Collector -> {
                // When changed and 3 equals Recorder (2), parameters are known unchanged and
                // shouldExecute may skip the group. For example, changed = 6 gives 6 and 3 = 2,
                // which can be skipped, while changed = 1 gives 1 and always executes.
                if (composer.shouldExecute((changed and 3) != Recorder, changed and 1)) {
                    (content as PackEntity).Item(index, state, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

            }
            Injector -> {
                // Skips only when no parameter change is flagged and the composer is currently
                // skipping; in every other case the body recomposes.
                if ((changed and 3) == Recorder && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch index is not a list position; state's toDp converts it into
                    // the top padding handed to the wrapped lambda.
                    val topPadding = PaddingValues(top = (state as ResourceUtil).toDp(index))
                    (content as ComposableLambda).invoke(topPadding, composer, 0)
                }

            }
            else -> {
                if ((changed and 3) == Recorder && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition.
                    Column(Modifier.verticalScroll(rememberScrollState(), true)) {
                        // State holds null until loading finishes; content is the list that is
                        // actually iterated, and both casts are unchecked.
                        val loaded = (state as State<List<PackUsage>?>).value
                        val packUsage = content as List<PackUsage>

                        // Each of the three header cases opens its own replaceable group with a
                        // distinct key, so Compose can tell them apart when the screen switches
                        // between loading, empty and populated. The populated case opens an empty
                        // group to keep that structure.
                        if (loaded == null) {
                            // Still loading: show a spinner.
                            composer.startReplaceableGroup(-1436802831)
                            Box(
                                Modifier.fillMaxWidth(1.0f).padding(vertical = 16.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                            }
                            composer.endReplaceableGroup()
                        } else if (packUsage.isEmpty()) {
                            composer.startReplaceableGroup(-1590910069)
                            Text(
                                stringResource(2131755703),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-1590658690)
                            composer.endReplaceableGroup()

                        }

                        // Rows come from content regardless of the loaded value, so rows can
                        // appear below the spinner if content is non-empty while state is still
                        // null.
                        composer.startReplaceableGroup(-1436782100)

                        for (usage in packUsage) {
                            val count = usage.count
                            Row(
                                Modifier.fillMaxWidth(1.0f).padding(vertical = 5.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Weight 1 lets the label column take all the width the count text
                                // leaves.
                                Column(Modifier.weight(1.0f)) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        val label = usage.label
                                        val style = MaterialTheme.typography.bodyMedium
                                        // A zero count dims the label with onSurfaceVariant, and
                                        // any other count uses onSurface; each branch has its own
                                        // group key.
                                        val color = if (count == 0) {
                                            composer.startReplaceableGroup(1005320645)
                                            val _color = MaterialTheme.colorScheme.onSurfaceVariant
                                            composer.endReplaceableGroup()

                                            _color
                                        } else {
                                            composer.startReplaceableGroup(1005323454)
                                            val _color2 = MaterialTheme.colorScheme.onSurface
                                            composer.endReplaceableGroup()

                                            _color2
                                        }

                                        Text(label, color = color, style = style)

                                        composer.startReplaceableGroup(1005326285)
                                        // The separator and the extra localized text are added
                                        // only for a usage that is not installed; one group wraps
                                        // both the check and the text.
                                        val uninstalledText = if (!usage.installed) {
                                            " · " + stringResource(2131755704)
                                        } else {
                                            null
                                        }

                                        if (uninstalledText != null) {
                                            Text(
                                                uninstalledText,
                                                color = MaterialTheme.colorScheme.tertiary,
                                                style = MaterialTheme.typography.labelSmall,
                                            )

                                        }
                                        composer.endReplaceableGroup()
                                    }

                                    composer.startReplaceableGroup(-1633490746)
                                    // The progress thunk is rebuilt on first composition (Empty)
                                    // or when usage or index changes; otherwise the remembered
                                    // instance is reused, so LinearProgressIndicator receives a
                                    // stable lambda.
                                    val invalid = composer.changed(usage) or composer.changed(index)
                                    var nextSlot = composer.rememberedValue()

                                    if (invalid || nextSlot == Composer.Empty) {
                                        nextSlot = ThunkFunction(
                                            usage, index, 3
                                        )
                                        composer.updateRememberedValue(nextSlot)
                                    }

                                    val progress = nextSlot as () -> Float

                                    composer.endReplaceableGroup()

                                    LinearProgressIndicator(
                                        progress = progress,
                                        modifier = Modifier.fillMaxWidth(
                                            1.0f
                                        ).padding(top = 3.dp),
                                    )
                                }

                                val countText = count.toString()
                                val countStyle = MaterialTheme.typography.labelLarge
                                // The count color uses the same zero/non-zero split as the label,
                                // but non-zero counts use primary.
                                val countColor = if (count == 0) {
                                    composer.startReplaceableGroup(-1160880769)
                                    val _color3 = MaterialTheme.colorScheme.onSurfaceVariant
                                    composer.endReplaceableGroup()

                                    _color3
                                } else {
                                    composer.startReplaceableGroup(-1160878218)
                                    val _color4 = MaterialTheme.colorScheme.primary
                                    composer.endReplaceableGroup()

                                    _color4
                                }


                                Text(countText, Modifier.padding(start = 12.dp), color = countColor, style = countStyle)

                            }

                        }

                        composer.endReplaceableGroup()
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Recorder is never matched as a kind; it is only compared with changed and 3 to detect
         * unchanged parameters.
         */
        private const val Collector = 0
        private const val Injector = 1
        private const val Recorder = 2
    }
}
