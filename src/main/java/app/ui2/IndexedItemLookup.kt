package app.ui2

import app.effect2.ColorizerStyle

/** Binds [index] as the first argument of [lookup]. */
fun <T> indexedItemLookup(
   lookup: suspend (Int, ColorizerStyle) -> T,
   index: Int,
): suspend (ColorizerStyle) -> T = {
   lookup(index, it)
}
