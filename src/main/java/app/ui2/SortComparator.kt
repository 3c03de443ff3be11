/*
 * Orders app entries, color presets, icon packs or ranges by the key that kind selects.
 */
package app.ui2

import app.iconpack2.ColorPreset
import app.iconpack2.IconPack
import java.util.Comparator
import java.util.Locale

// kind selects both the sort key and the direction
class SortComparator(private val kind : Int) : Comparator<Any> {


    override fun compare(a: Any, b: Any): Int {
        // Each kind casts both arguments to its own type, so an item of another type throws
        // ClassCastException.
        return when (this.kind) {
            0 -> compareValues ((a as AppNameSortEntry)!!.sortName,  (b as AppNameSortEntry)!!.sortName)

            // b is compared first, so entries with isNew true sort ahead of the rest.
            1 -> compareValues  ((b as BuildPreviewSortEntry)!!.isNew,  (a as BuildPreviewSortEntry)!!.isNew)

            2 ->   compareValues ((a as ColorPreset)!!.createdAt,  (b as ColorPreset)!!.createdAt)

            3 ->   compareValues ((a as ColorPreset)!!.name.lowercase(Locale.ROOT),  (b as ColorPreset)!!.name.lowercase(Locale.ROOT))

            // Newest createdAt comes first, the reverse of kind 2.
            4 -> compareValues ((b as ColorPreset)!!.createdAt,  (a as ColorPreset)!!.createdAt)
            // Lowercasing with Locale.ROOT ignores case the same way under any device locale.
            5 -> compareValues ((a as IconPack)!!.applicationName.lowercase(Locale.ROOT),  (b as IconPack)!!.applicationName.lowercase(Locale.ROOT))

            6 ->  compareValues ((a as IntRange)!!.first,  (b as IntRange)!!.first)
            else ->  compareValues ((a as IconPack)!!.applicationName.lowercase(Locale.ROOT),  (b as IconPack)!!.applicationName.lowercase(Locale.ROOT))
        }
    }

}
