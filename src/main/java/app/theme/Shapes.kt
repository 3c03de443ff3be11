package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shape of the app's cards and dialogs. */
val CardShape = RoundedCornerShape(28.dp)

/** The shape an app icon is clipped to. */
val IconShape = RoundedCornerShape(16.dp)

/** The shapes of the app's buttons and icons. */
object AppShapes {
    val button = RoundedCornerShape(12.dp)
    val icon = IconShape
}
