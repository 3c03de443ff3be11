/*
 * Sorts objects by a rule chosen through the code t: each case casts both arguments to one type
 * and compares one property, with swapped operands giving descending order. Unlisted codes such as
 * 7 or 16 use natural Comparable order, and an argument of the wrong type throws
 * ClassCastException.
 */
package app.comparators

import app.crash.CrashReport
import app.effect2.ColorSegment
import app.effect2.FontChoice
import app.iconify.IconifyCollection
import app.iconify.OnlineIcon
import app.iconpack.InstallerOption
import app.iconpack.MissingPack
import app.iconpack.PackChange
import app.iconpack.PackUsage
import androidx.core.view.ViewCompat
import android.view.View
import com.android.apksig.internal.util.Pair
import java.util.Comparator

class SortComparator(val t: Int): Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int = when (t) {
        0 -> {
            // Higher elevation sorts first
            val z1 = ViewCompat.getZ(o1 as View)
            val z2 = ViewCompat.getZ(o2 as View)
            if (z1 > z2) -1 else if (z1 < z2) 1 else 0
        }
        // Descending by count: with counts 5 and 2, compareValues(2, 5) is negative, so the 5
        // sorts first.
        1 -> compareValues((o2 as PackUsage).count, (o1 as PackUsage).count)
        2 -> compareValues((o2 as MissingPack).iconCount, (o1 as MissingPack).iconCount)
        3 -> compareValues((o1 as InstallerOption).label.lowercase(), (o2 as InstallerOption).label.lowercase())
        4 -> compareValues((o1 as PackChange).kind.ordinal, (o2 as PackChange).kind.ordinal)
        5 -> compareValues((o1 as OnlineIcon).name, (o2 as OnlineIcon).name)
        6 -> compareValues((o1 as IconifyCollection).name.lowercase(), (o2 as IconifyCollection).name.lowercase())
        8 -> compareValues((o2 as ColorSegment).coverage, (o1 as ColorSegment).coverage)
        // Ascending luminance, so darker colors sort before lighter ones; both arguments are color
        // ints boxed as any Number.
        9 -> compareValues(android.graphics.Color.luminance((o1 as Number).toInt()), android.graphics.Color.luminance((o2 as Number).toInt()))
        10 -> compareValues((o1 as FontChoice).label.lowercase(), (o2 as FontChoice).label.lowercase())
        11 -> compareValues(o1 as String, o2 as String)
        12 -> compareValues(o2 as String, o1 as String)
        // Map entries are ordered by their String value, descending; a non-String value throws.
        13 -> compareValues((o2 as Map.Entry<*, *>).value as String, (o1 as Map.Entry<*, *>).value as String)
        14 -> compareValues((o2 as CrashReport).timestamp, (o1 as CrashReport).timestamp)
        // Char subtraction gives the code-unit difference, e.g. 'a' minus 'c' is -2, so pairs sort
        // by first character ascending.
        15 -> ((o1 as Pair<*, *>).first as Char) - ((o2 as Pair<*, *>).first as Char)
        18 -> {
            val a1 = o1 as View
            val a2 = o2 as View
            a1.top - a2.top
        }
        else -> compareValues(o1 as Comparable<*>, o2 as Comparable<*>)
    }
}
