/*
 * Renders the delimiters through one of two composables chosen by mode, and finds the earliest
 * position in a character sequence where any delimiter starts. The secondary constructor sets mode
 * 2, and for mode 2 ModeContent emits nothing.
 */
package app.ui2

import androidx.compose.runtime.Composable
import components.IconPickerScreen

internal class MultiDelimiterScanner(private val delimiters: List<String>, private val mode: Int) {

    constructor(delimiters: List<String>) : this(delimiters, 2)

    @Composable
    fun ModeContent() {
        when (mode) {

            0 -> { ListHelper.ItemList(delimiters) }

            1 -> { IconPickerScreen(delimiters) }
        }
    }

    // Returns the index of the first delimiter found at or after startIndex together with its length.
    fun findDelimited(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        var index = startIndex
        // A single delimiter goes straight to a case-sensitive indexOf.
        if (delimiters.size == 1) {
            val delimiter = delimiters.single()
            val position = sequence.indexOf(delimiter, index, false)
            return if (position < 0) null else Pair(position, delimiter.length)
        } else {
            index = if (index < 0) 0 else index
            // Positions run up to and including sequence.length; at that last position only an
            // empty delimiter can match, since regionMatches fails past the end.
            val indices = IntRange(index, sequence.length)
            val lastIndex = indices.last
            if (sequence is String) {
                if (index <= lastIndex) {
                    while (true) {
                        // Delimiters are tried in list order and the first match wins, so with
                        // ["a", "ab"] and text "ab" the result is (0, 1), not (0, 2).
                        val match = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                        if (match != null) {
                            return Pair(index, match.length)
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
            } else if (index <= lastIndex) {
                while (true) {
                    val match = delimiters.firstOrNull {
                        it.regionMatches(0, sequence, index, it.length, false)
                    }
                    if (match != null) {
                        return Pair(index, match.length)
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            // Null when no position from the clamped start to the end matches, including when
            // startIndex is beyond the length.
            return null
        }
    }
}
