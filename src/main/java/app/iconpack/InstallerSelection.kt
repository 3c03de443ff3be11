/*
 * Pairs an install method with a flattened external component name.
 */
package app.iconpack

import app.iconpack2.InstallMethod

data class InstallerSelection(
    val method: InstallMethod,
    val externalComponent: String,
)
