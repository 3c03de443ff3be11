/*
 * Equality key combining component, icon id, drawable and target pixel size.
 */
package app.ui2

internal data class AppBitmapCacheKey(
    val component: String,
    val iconId: Int,
    val drawable: Any,
    val targetPx: Int,
)
