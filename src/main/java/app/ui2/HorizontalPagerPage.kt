package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/**
 * Horizontal pager page content (page index, Composer).
 *
 * Takes the entries of the current page from [items] (an empty list when the
 * page is out of range) and shows them in a [KeyedPage] with [spacing],
 * rendering each entry through [content].
 */
class HorizontalPagerPage(
    val items: ArrayList<List<Any?>>,
    val spacing: Int,
    val content: ComposableLambda,
) {
    /**
     * The extra argument carries change bits that are ignored; the page always recomposes.
     */
    operator fun invoke(pagerScope: Any?, page: Any?, composer: Any?, extra: Any?) {
        val index = (page as Number).toInt()
        val c = composer as Composer

        // An out-of-range page yields an empty page rather than an exception.
        val values = items.getOrNull(index) ?: emptyList()
        // Key and tracking flag keep the same lambda instance across recompositions, so the page
        // does not restart.
        val lambda = composableLambda(c, 751770135, true, ComposeSlotLambda(content, 2))

        // 384 marks the spacing and lambda arguments as static, so only the values list is
        // compared.
        KeyedPage(values, spacing, lambda, c, 384)
    }
}
