package app.ui2

// Callback holder implementing StyleListener.
// Exposes the styles list and forwards time changes and style selections to the callbacks.
class StyleListenerHolder(
    private val items: List<ColorizerStyle>,
    private val onStyle: (key: String, style: ColorizerStyle) -> Unit,
    private val onTimeChanged: (timeMs: Long) -> Unit,
) : StyleListener {
    override fun seekTo(timeMs: Long) {
        onTimeChanged(timeMs)
    }

    override fun styles(): List<ColorizerStyle> = items

    /**
     * The incoming IconStyle is converted before forwarding, so callers of onStyle only ever
     * receive ColorizerStyle.
     */
    override fun selectStyle(name: String, style: IconStyle) {
        onStyle(name, toColorizerStyle(style))
    }
}
