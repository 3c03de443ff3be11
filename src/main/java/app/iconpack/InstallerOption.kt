/*
 * Holds one installer choice with its label, description, optional icon and availability.
 */
package app.iconpack

import android.graphics.Bitmap

data class InstallerOption(
    val selection: InstallerSelection,
    val label: String,
    val description: String,
    val icon: Bitmap?,
    val available: Boolean,
)
