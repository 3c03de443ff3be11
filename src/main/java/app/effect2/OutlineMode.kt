package app.effect2

/**
 * Tint and outline mode of the effect renderer: none, recolour from the edge inwards (INNER),
 * a stroke around the content (OUTER), or an outline added under the icon (ADD).
 */
enum class OutlineMode {
    NONE,
    INNER,
    OUTER,
    ADD,
}
