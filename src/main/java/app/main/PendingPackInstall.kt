/*
 * Bundles a built pack with its label, installer selection and update flag.
 */
package app.main

import app.iconpack.BuiltIconPack
import app.iconpack.InstallerSelection

data class PendingPackInstall(
    val pack: BuiltIconPack,
    val wasUpdate: Boolean,
    val packLabel: String,
    val selection: InstallerSelection
)
