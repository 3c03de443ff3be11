package app.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.ui.graphics.vector.ImageVector

/** The "open" arrow beside a header that opens a screen. */
val OpenIcon: ImageVector get() = Icons.AutoMirrored.Filled.OpenInNew
