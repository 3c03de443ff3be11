/*
 * Groups a preview base bitmap, the pending update job for each modifier, and the preset keys into
 * one value; as a data class, its equality and copy cover all thirteen fields.
 */
package app.ui2

import android.graphics.Bitmap

internal data class ModifierPreviews(
    val colorizeBase: Bitmap?,
    val positionBase: TextStyleUpdateJob,
    val backgroundBrush: TextStyleResetJob,
    val colorize: StyleUpdater,
    val shape: StyleUpdateCoroutine,
    val outline: OptionsPreviewUpdater,
    val shadow: ApplyStyleCoroutine,
    val preset: CachedBitmapLoader,
    val presetKey: Pair<*, *>,
    val presetSourceKey: Any?,
    val layers: SegmentColorizeContinuation,
    val materialYouPackForeground: ApplyStateSuspend,
    val materialYouPackBackground: TransformContinuation,
)
