/*
 * Pairs an int with a long. The String constructor takes the int from the part of a version name
 * before the first dot, and parse returns the index where digits stopped together with the number
 * it read.
 */
package app.iconpack;

public final class ParsedVersion {
    public final long build;
    public final int major;

    public ParsedVersion(int major, long build) {
        this.build = build;
        this.major = major;
    }

    public ParsedVersion(String baseVersion, long build) {
        this.build = build;
        // Only the first dot-separated part is read. For example, "12.4.1" gives major 12, while
        // "beta.2" gives -1 because toIntOrNull fails.
        String part = (String) kotlin.collections.CollectionsKt.firstOrNull(kotlin.text.StringsKt.split(baseVersion, new char[]{'.'}, false, 0));
        Integer parsed;
        int value;
        if (part != null && (parsed = kotlin.text.StringsKt.toIntOrNull(part)) != null) {
            value = parsed;
        } else {
            value = -1;
        }
        this.major = value;
    }

    // Reads the decimal digits of text from start up to end; null when there are none or the value exceeds Integer.MAX_VALUE.
    public static ParsedVersion parse(String text, int start, int end) {
        if (start >= end) {
            return null;
        }
        long value = 0L;
        int index = start;
        while (index < end) {
            int digit = text.charAt(index);
            if (digit < 48 || digit > 57) break;
            digit -= 48;
            value = value * 10L + digit;
            if (value > Integer.MAX_VALUE) {
                return null;
            }
            ++index;
        }
        if (index == start) {
            return null;
        }
        // index is passed as the first argument, so major holds the position just past the last
        // digit and build holds the value. For example, text "ab42x" with start 2 and end 5 gives
        // major 4 and build 42.
        return new ParsedVersion(index, value);
    }
}
