package app.iconpack2

/** Fallback icon layers (backs, mask, upon) and scale of an icon pack. */
data class IconPackFallback(
    val backs: List<Any> = emptyList(),
    val mask: String? = null,
    val upon: String? = null,
    val scale: Float = 1.0f
)
