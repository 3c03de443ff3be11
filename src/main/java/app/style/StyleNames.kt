package app.style

/** Names of icon styles as they are stored in the settings. */
object StyleNames {
    /** The stored name without surrounding blanks; an absent name is empty. */
    @JvmStatic
    fun normalize(name: String?): String = name?.trim().orEmpty()
}
