/*
 * Returns the Material filled Person and Group vectors from the shared Icons.Filled set.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The about page's credit icons: the developer, and the contributors. */
fun personIcon(): ImageVector = Icons.Filled.Person

fun groupIcon(): ImageVector = Icons.Filled.Group
