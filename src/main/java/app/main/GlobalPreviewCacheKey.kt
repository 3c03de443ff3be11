/*
 * Key for cached previews: two keys are equal only when all five fields are equal.
 */
package app.main

import app.effect2.IconSet as PreviewOptions

data class GlobalPreviewCacheKey(
    val component: String,
    val iconVersion: Int,
    val sourceOptions: PreviewOptions?,
    val modifierOptions: PreviewOptions?,
    val targetPx: Int,
)
