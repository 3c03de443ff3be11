package app.iconpack2

import app.effect2.ImageFormats
import java.io.File
import java.io.FileFilter
import java.util.Locale

// Accepts temp files, PNG files, font files (ImageFormats) or crash logs, depending on the mode.
internal class FileKindFilter(private val mode: Int) : FileFilter {
	/**
	 * Any mode other than 0, 1 or 2 selects crash logs; mode 1 is case-sensitive, while mode 2
	 * lowercases the extension first.
	 */
	override fun accept(file: File): Boolean = when (mode) {
		0 -> file.name.endsWith(".tmp")
		1 -> file.extension == "png"
		2 -> file.extension.lowercase(Locale.ROOT) in ImageFormats.supportedExtensions
		else -> file.name.startsWith("crash_") && file.name.endsWith(".txt")
	}
}
