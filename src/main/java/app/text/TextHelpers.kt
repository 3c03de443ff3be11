package app.text

/** The decimal integer the text holds, or null when it is not one (empty, letters, out of range). */
fun parseIntOrNull(text: String): Int? = text.toIntOrNull()

/** The text with every occurrence of oldValue replaced by newValue. */
fun replaceText(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
