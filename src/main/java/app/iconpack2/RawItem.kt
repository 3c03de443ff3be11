package app.iconpack2

/**
 * Maps a single component string to a drawable.
 */
data class RawItem(
    val component: String,
    val drawableLink: String
) : RawModel()
