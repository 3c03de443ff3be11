package app.style

/** What is drawn over an icon; the settings give NONE. */
enum class OverlayType {
    NONE,
}
