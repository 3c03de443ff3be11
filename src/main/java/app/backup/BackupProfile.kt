/*
 * Bundles a Profile with its icons and watch rules as untyped lists.
 */
package app.backup

import app.iconpack2.Profile

data class BackupProfile(
    val profile: Profile,
    val icons: List<Any>,
    val watchRules: List<Any>,
)
