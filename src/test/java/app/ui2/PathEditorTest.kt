package app.ui2

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import dev.sytaTia.zalmeren.ComposeSemantics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The path editor's list (EditorListBuilder: the header with the path field, one row a path) over
 * a 24-unit icon holding a filled square: SVG path data typed and added shows in the vector icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PathEditorTest {

    @Test
    fun pathAddedInTheEditorAppearsInTheVectorIcon() {
        val square = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .addPath(PathParser().parsePathString("M2,2 H8 V8 H2 Z").toNodes(), fill = SolidColor(androidx.compose.ui.graphics.Color.Black))
            .build()
        val state = UiState()
        runBlocking { collectItemsCoroutine(state, square, 1f) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                LazyColumn(content = EditorListBuilder(state, square, { _, _ -> }, rememberVectorPainter(square), 24f, 24f, 2f))
            }
        }
        assertEquals(0, Color.alpha(editedIcon(square, state).largeBitmap().getPixel(128, 128)))

        ComposeSemantics.setText(activity, "M12,4 L12,20")
        ComposeSemantics.click(activity, "Add")

        assertTrue("M12,4 L12,20" in ComposeSemantics.texts(activity))
        // The 24-unit viewport drawn at 256 px: the square covers 21..85, the new line x = 128.
        val icon = editedIcon(square, state).largeBitmap()
        assertEquals(Color.BLACK, icon.getPixel(50, 50))
        assertEquals(Color.BLACK, icon.getPixel(128, 128))
    }
}
