/*
 * Gathers the shared corner shapes in one object. icon and outerShape reuse the top-level
 * IconShape and CardShape, so changing those changes these.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes the app's cards share. */
object AppShapes {
    val medium = RoundedCornerShape(12.dp)

    /** The app's buttons and icons. */
    val button = RoundedCornerShape(12.dp)
    val icon = IconShape

    /** A card inside a card, such as the text of a crash report in its detail card. */
    val innerShape = RoundedCornerShape(16.dp)

    /** An outer card, such as a crash report's detail card. */
    val outerShape = CardShape
}
