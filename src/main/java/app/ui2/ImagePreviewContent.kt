/*
 * Lays out an image preview as a column with 10 dp gaps: an optional full-width selection row,
 * then the preview pane combined with trailing content in one of two layouts. The pane is built
 * from the constructor arguments once per invocation and handed to whichever layout is chosen. The
 * trailing-content wrapper is the same in both branches except for its integer argument.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ImagePreviewContent(
    val anchorTime: Long,
    val contentBuilder: (Any?) -> Unit,
    val textState: MutableState<*>,
    val scope: h0.e0_2,
    val selectedState: MutableState<*>,
    val expandedState: MutableState<*>,
    val hoverState: MutableState<*>,
    val enabled: Boolean,
    val thumbnail: Bitmap?,
    val widthPx: Long,
    val heightPx: Long,
    val padding: Long,
    val visibleState: MutableState<*>,
    val showIcon: Boolean,
    val showLabel: Boolean,
    val trailingContent: (Any?) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Built before the column so that both layout branches receive the same pane content.
        val content = ImagePreviewPane(
            anchorTime, contentBuilder, textState, scope, selectedState, expandedState, hoverState,
            enabled, thumbnail, widthPx, heightPx, padding, visibleState
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // showIcon gates only the selection row, which receives selectedState and 0.
            if (showIcon) {
                app.ui3.E3_2.c(Modifier.fillMaxWidth(), 0.0f, SelectionRowContent(selectedState, 0))
            }
            // showLabel chooses SplitLayout over StackedLayout. TrailingContentLambda gets 0 in
            // the split case and 1 in the stacked case.
            if (showLabel) {
                SplitLayout(content, TrailingContentLambda(trailingContent, scope, 0))
            } else {
                StackedLayout(content, TrailingContentLambda(trailingContent, scope, 1))
            }
        }
    }
}
