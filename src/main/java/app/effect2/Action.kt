/*
 * Tells a background brush stroke whether it removes the mask or brings it back.
 */
package app.effect2

/** What a brush stroke of the background brush does to the mask. */
enum class Action {
    ERASE,
    RESTORE,
}
