/*
 * Renders the string for labelResId as text inside a row-like scope, passing null or zero for the
 * other text arguments; the scope itself goes unused.
 */
package app.ui2

import app.common.ResourceUtil
import app.compose.layout.RowScopeLike
import app.theme2.Composer
import app.ui3.TextComponent

class TextButtonLabel(labelResId: Int) : (RowScopeLike, Composer, Int) -> Unit {
    val labelResId = labelResId

    override fun invoke(scopeLike: RowScopeLike, composer: Composer, changed: Int) {
        // When changed matches 16 under mask 17 and the composer allows skipping, the previous
        // text is left in place.
        if ((changed and 17) == 16 && composer.canSkip()
        ) {
            composer.skipToGroupEnd()
        } else {
            TextComponent.render(
                ResourceUtil.string(labelResId, composer),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        }
    }
}
