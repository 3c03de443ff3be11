/*
 * Supplies the gallery grid's span and key lambdas, chosen by kind.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import java.io.File

/**
 * The gallery grid's item lambdas, by kind: 6 (editor tile) and 7 (gallery header) span the whole
 * line, 8 keys a gallery file by its absolute path.
 */
class GridItemSpecs(private val kind: Int) : (Any?) -> Any? {
    /**
     * Every kind but 8 returns a full-line span, so its item must be a LazyGridItemSpanScope.
     */
    override fun invoke(item: Any?): Any? = when (kind) {
        8 -> (item as File).absolutePath
        else -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
    }
}
