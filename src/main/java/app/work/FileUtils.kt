/*
 * Lists, reads and writes files in the app's private storage. The listing keeps only plain files,
 * and a missing folder gives an empty list because listFiles returns null there.
 */
package app.work

import android.content.Context
import java.io.File

/** Files the app keeps in its own storage. */
object FileUtils {
    /**
     * The images the user uploaded, kept in files/uploaded_images, newest first; the .trash
     * folder inside is not listed.
     */
    @JvmStatic
    fun listUploadedImages(context: Context): List<File> =
        File(context.filesDir, "uploaded_images").listFiles()
            ?.filter { it.isFile }
            ?.sortedWith(app.iconpack2.FileAgeComparator())
            .orEmpty()

    /**
     * Reads the whole file into memory at once.
     */
    @JvmStatic
    fun read(file: File): ByteArray = file.readBytes()

    /**
     * Creates the file, or overwrites it, with exactly these bytes.
     */
    @JvmStatic
    fun write(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}
