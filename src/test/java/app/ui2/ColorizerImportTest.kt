/*
 * Opens the colorizer with StyleEditorTest.openColorizer and opens its export sheet. Text is
 * pasted through the SetText semantics action of the last editable node. The test checks that the
 * import button is disabled for text that is not a stored style. It then imports a blue style,
 * closes the sheet and saves the icon with saveIcon, checking the colour at the saved bitmap's
 * centre.
 */
package app.ui2

import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.effect2.ColorizerStyle
import app.ui2.StyleEditorTest.Companion.openColorizer
import app.ui2.StyleEditorTest.Companion.saveIcon
import app.util.AppHelpers
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The colorizer's export sheet on an app's icon screen: a style pasted in its stored form (a
 * malformed one cannot be imported) replaces the working style, which colours the saved icon.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorizerImportTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun styleImportedInTheExportSheetColoursTheSavedIcon(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val controller = openColorizer(context)
        val activity = controller.get()
        ComposeSemantics.click(activity, "export")
        fun paste(text: String) {
            // The last node with a SetText action is taken as the sheet's field.
            ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            ComposeSemantics.root(activity)
        }
        // Climbs from the node holding "import" to the nearest ancestor with a click action; that
        // node carries the Disabled flag.
        fun importButton() = generateSequence(ComposeSemantics.nodes(activity).first { "import" in ComposeSemantics.texts(it) }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Plain text that is not a stored style, so the button stays disabled.
        paste("BLUE")
        assertTrue(importButton().config.contains(SemanticsProperties.Disabled))
        // AppHelpers.encode gives the stored form of a style whose first colour is blue.
        paste(AppHelpers.encode(ColorizerStyle(firstColor = Color.BLUE)))
        ComposeSemantics.click(activity, "import")
        ComposeSemantics.click(activity, "done")

        val saved = activity.saveIcon()
        val centre = saved.getPixel(saved.width / 2, saved.height / 2)
        // Loose bounds on blue and red only, so the check accepts the colorizer's shading. The
        // pixel's hex shows in the failure message.
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 150 && Color.red(centre) < 60)
        controller.pause().stop().destroy()
    }
}
