package app.backup

import android.net.Uri
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * The document at [uri]: an export writes it through [invoke], an import reads it through
 * [openInput]. kind says what it was opened for: 0 an export, 1 an import.
 */
class OutputStreamProvider(
    val repository: ProfileRepository,
    val uri: Uri,
    val kind: Int,
) : () -> OutputStream {
    /** Opens the document for writing, replacing what it held. */
    override fun invoke(): OutputStream =
        repository.context.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("Cannot write $uri")

    /** Opens the document for reading. */
    fun openInput(): InputStream =
        repository.context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
}
