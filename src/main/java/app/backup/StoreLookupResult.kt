package app.backup

/**
 * Label is null unless a store page was read.
 */
data class StoreLookupResult(
    /** What the page said */
    val verdict         : StoreVerdict,

    /** Store name, if the page had one */
    val label           : String? = null
)
