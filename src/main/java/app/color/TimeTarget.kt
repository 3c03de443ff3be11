/*
 * A fun interface, so ColorValueFields can pass a Kotlin lambda as the target.
 */
package app.color

/** Takes the colour an RGB channel edit rebuilt (`TimeCallback`), as a packed Compose colour. */
fun interface TimeTarget {
    fun accept(color: Long)
}
