/*
 * Builds the font picker list. The catalog's default font comes first, followed by files from
 * /system/fonts that pass FileKindFilter(2) and whose names don't end with an excluded suffix,
 * sorted by label without regard to case.
 */
package app.ui2

import app.effect2.FontCatalog
import app.effect2.FontChoice
import app.iconpack2.FileKindFilter
import java.io.File

object SystemFontLoader {
    fun load(): List<FontChoice> {
        val fixed = listOf(FontCatalog.defaultFont)
        // listFiles returns null when the directory can't be read; orEmpty then leaves only the
        // default font.
        val files = File("/system/fonts").listFiles(FileKindFilter(2)).orEmpty()
            .filter { file -> FontCatalog.excludedNames.none { file.name.endsWith(it, ignoreCase = true) } }
            .map { file ->
                FontChoice(
                    FontCatalog.labelFor(file.name),
                    file.absolutePath,
                )
            }
            .sortedBy { it.label.lowercase() }
        // The default font stays first whatever the sort puts after it.
        return fixed + files
    }
}
