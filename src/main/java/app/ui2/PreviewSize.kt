package app.ui2

import androidx.compose.ui.unit.dp

/**
 * Side of the colour-picker preview square (ColorTargets.kt); DominantColorsJob reads it too.
 */
val PreviewSize = 260.dp
