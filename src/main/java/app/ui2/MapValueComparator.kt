package app.ui2

import app.iconpack2.IconPack

/**
 * Orders icon packs by the value stored for their package name. Kind 0 puts
 * packs not mapped to false first; any other kind sorts by the mapped Long,
 * highest first, with missing entries counting as 0.
 */
class MapValueComparator(valuesState: androidx.compose.runtime.MutableState<Any?>, kind: Int) : Comparator<Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val valuesState: androidx.compose.runtime.MutableState<Any?> = valuesState

    /**
     * Packs are cast to IconPack with no check, so any other element type throws
     * ClassCastException. The value for b is passed before the value for a, which reverses the
     * order.
     */
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> {
                val second = b as IconPack
                // A missing entry gives null, and null != false, so unmapped packs rank with those
                // mapped to true.
                val b1 = (valuesState.value as Map<*, *>)[second.packageName] != false
                val first = a as IconPack
                return compareValues(b1, (valuesState.value as Map<*, *>)[first.packageName] != false)
            }
            else -> {
                val second = b as IconPack
                // Non-Long values throw here. Null means missing and falls back to 0.
                val secondValue = (valuesState.value as Map<*, *>)[second.packageName] as Long?
                val secondOrZero = secondValue ?: 0L
                val first = a as IconPack
                val firstValue = (valuesState.value as Map<*, *>)[first.packageName] as Long?
                return compareValues(secondOrZero, firstValue ?: 0L)
            }
        }
    }
}
