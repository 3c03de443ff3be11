/*
 * Applies a chosen colorizer style to one of two slots in a copy of the icon set, then passes that
 * copy to block.
 */
package app.ui2

import app.effect2.ColorizerStyle
import app.effect2.IconSet

class StateCopyLambda(
    val block: suspend (IconSet) -> Unit,
    val isRefresh: Boolean,
    val settings: IconSet
) :
    suspend (ColorizerStyle) -> Unit {

    override suspend fun invoke(item: ColorizerStyle) {
        // True sets the first colour and style; false sets the second. Either way the colour is
        // taken from the item's firstColor.
        val transformationFactory = if (isRefresh) {
            settings.copy(firstColor = item.firstColor, firstStyle = item)
        } else {
            settings.copy(secondColor = item.firstColor, secondStyle = item)
        }

        block(transformationFactory)
    }
}
