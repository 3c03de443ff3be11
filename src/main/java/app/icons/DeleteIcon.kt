package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of delete confirmations. */
val DeleteIcon: ImageVector get() = Icons.Outlined.Delete
