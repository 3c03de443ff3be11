/*
 * Shows a LazyRow for callers that pass the composer directly. Each nullable argument that is null
 * is replaced by LazyRow's usual default.
 */
package app.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** `LazyRow` with the explicit-composer signature its compiled callers use; a null argument takes its default. */
object LazyRowWrapper {
    @JvmStatic
    fun LazyRow(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?,
        content: (LazyListScope) -> Unit, composer: Composer, changed: Int, default: Int
    ) = (@Composable {
        // Arguments go by position in LazyRow's order, with reverseLayout before the arrangement,
        // unlike this method's parameters. The arrangement default follows reverseLayout: Start
        // normally, End when reversed. A fresh list state is remembered only when none is passed,
        // so the scroll position then lives in this composition.
        LazyRow(
            modifier ?: Modifier,
            state ?: rememberLazyListState(),
            contentPadding ?: PaddingValues(0.dp),
            reverseLayout,
            horizontalArrangement ?: if (!reverseLayout) Arrangement.Start else Arrangement.End,
            verticalAlignment ?: Alignment.Top,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            content = content
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}
