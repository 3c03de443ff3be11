package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shape of the app's cards and dialogs. */
val CardShape = RoundedCornerShape(28.dp)

/** The shape an app icon is clipped to. */
val IconShape = RoundedCornerShape(16.dp)

/** The shape of the gradient editor's chips: the stop add button and the gradient type choices. */
val ChipShape = RoundedCornerShape(12.dp)

/** The shape of one row in an editor list, such as a gradient stop. */
val ItemShape = RoundedCornerShape(16.dp)

/** The shape of the colour picker's before and after swatches. */
val SwatchShape = RoundedCornerShape(12.dp)
