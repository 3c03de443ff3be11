/*
 * Text helpers for matching whitespace and truncating by code point.
 */
package app.effect2

object TextUtil {
        /**
         * Matches runs of whitespace, including Unicode space separators.
         */
        val WHITESPACE_PATTERN = Regex("[\\s\\p{Z}]+")

        fun truncate(maxLength: Int, text: String): String {
            if (maxLength <= 0 || text.isEmpty()) return ""

            // Counts code points, not chars, so a surrogate pair is never split; for example,
            // maxLength 1 on an emoji followed by "a" keeps the whole emoji.
            val codePoints = text.codePointCount(0, text.length)
            val count = if (codePoints <= maxLength) codePoints else maxLength
            val endIndex = text.offsetByCodePoints(0, count)
            return text.substring(0, endIndex)
        }

    }
