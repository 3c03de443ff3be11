/*
 * Names the tour targets and tags each marked element with its target's name, so it can be found
 * by that tag.
 */
package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The places on screen that the app's tour points at. */
enum class TourTarget {
    APP_ROW,
}

/** Marks the element the tour points at for [target]. */
fun tourAnchor(target: TourTarget): Modifier = Modifier.testTag(target.name)
