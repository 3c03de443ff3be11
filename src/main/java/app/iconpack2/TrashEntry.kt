/*
 * Holds an original file and its trashed counterpart as plain Java fields.
 */
package app.iconpack2

import java.io.File

internal data class TrashEntry(@JvmField val original: File, @JvmField val trashed: File)
