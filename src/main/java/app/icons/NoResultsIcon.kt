package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The picture of an empty search result. */
val NoResultsIcon: ImageVector get() = Icons.Filled.SearchOff
