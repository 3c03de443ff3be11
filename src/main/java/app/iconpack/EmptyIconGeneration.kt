package app.iconpack

import app.drawable.Icon

/**
 * One icon made for an app: [source] is the base icon before any effect, [icon] the icon shown,
 * [iconPack] the pack the base came from, null when it is not a pack's.
 */
data class EmptyIconGeneration(
    val source: Icon,
    val icon: Icon,
    val iconPack: String?,
)
