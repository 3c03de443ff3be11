/*
 * Holds a profile's name together with its icon count.
 */
package app.backup

data class ProfilePreview(val name: String, val iconCount: Int)
