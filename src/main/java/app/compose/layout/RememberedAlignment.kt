/*
 * Returns a column measure policy for the given alignments: the shared DefaultAlignment for the
 * default pair, otherwise a policy remembered in the composition and rebuilt only when either
 * alignment changes. Each branch opens its own replace group and closes it with end(false), so the
 * group structure stays balanced whichever branch runs.
 */
package app.compose.layout

import runtime.Composer
import runtime.ComposerSentinels
import uicore.Alignment
import uicore.Attributes

/** Returns the shared default policy for the default arguments, otherwise one remembered in the composition. */
object RememberedAlignment {
    @JvmStatic
    fun rememberAlignment(
        horizontalAlignment: BaseEntry,
        verticalAlignment: Attributes,
        composer: Composer,
        changed: Int
    ): ColumnMeasurePolicy {
        return if (
            horizontalAlignment == BaseEntries.Default &&
            verticalAlignment == Alignment.DefaultHorizontal
        ) {
            composer.startReplaceGroup(-1446569784)
            composer.end(false)
            DefaultAlignment
        } else {
            composer.startReplaceGroup(-1446515937)
            // The caller's changed bits settle each argument when they are conclusive, and
            // composer.changed is asked only otherwise. Example: changed 4 makes (changed and 6)
            // == 4 true, which forces a rebuild.
            val invalid = ((((changed and 0xe) xor 6) > 4 && composer.changed(horizontalAlignment)) || (changed and 6) == 4) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.changed(verticalAlignment)) || (changed and 0x30) == 32)
            var remembered = composer.rememberedValue()
            // The Empty sentinel means nothing was remembered yet, so the first composition always
            // builds a policy.
            if (invalid || remembered === ComposerSentinels.Empty) {
                remembered = ColumnMeasurePolicy(horizontalAlignment, verticalAlignment)
                composer.updateRememberedValue(remembered)
            }
            val policy = remembered as ColumnMeasurePolicy
            composer.end(false)
            policy
        }
    }

    @JvmField
    val DefaultAlignment = ColumnMeasurePolicy(BaseEntries.Default, Alignment.DefaultHorizontal)
}
