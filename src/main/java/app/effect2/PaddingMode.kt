package app.effect2

/** Whether padding is added around an icon's content (ADD) or not (NONE). */
enum class PaddingMode {
    NONE,
    ADD,
}
