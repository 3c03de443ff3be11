package app.iconpack2

/**
 * A saved color preset: a user-given name and a serialized style.
 */
data class ColorPreset(
    val id: Long = 0,
    val name: String,
    val style: String,
    val createdAt: Long = System.currentTimeMillis()
)
