package app.iconpack2

/**
 * A dynamic clock entry: a base drawable, the default hour and minute, and
 * the indices of the hour and minute layers.
 */
data class RawDynamicClock(
    val drawableLink: String, // base drawable
    val defaultHour: String,
    val defaultMinute: String,
    val hourLayerIndex: String,
    val minuteLayerIndex: String
) : RawModel()
