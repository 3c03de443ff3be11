/*
 * Two tests save a vector icon as Mail's icon, open the path editor through openPathEditor, apply
 * the editor and save. They then rasterise the saved VectorIcon and sample pixels at known
 * viewport positions. openPathEditor hands back a lambda rather than an AppInfo, so every wait
 * rereads Mail from the list. Each test ends the activity's lifecycle itself. FilledPathEditorTest
 * is a separate class for the reason its own comment gives.
 */
package app.ui2

import android.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.drawable.VectorIcon
import app.launcher.AppInfo
import app.svg.parseSvg
import app.svg.toVectorIcon
import java.io.File
import app.main.GlobalOptionsViewModel
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app with [icon] saved as Mail's icon and opens the path editor from Mail's icon screen;
 * gives the activity's controller and a reader of Mail as the list holds it.
 */
private fun openPathEditor(context: ZalmerenApplication, icon: VectorIcon): Pair<ActivityController<MainActivity>, () -> AppInfo> {
    // Starts the app from FreshApp's fresh state and returns the controller for the MainActivity
    // it launched.
    val controller = FreshApp.openMainActivity(context)
    val activity = controller.get()
    val options = ViewModelProvider(activity)[GlobalOptionsViewModel::class.java]
    // Each call searches the apps list again and throws if Mail is absent. This lets the waits
    // below see whatever entry the list holds now.
    val mail = { options.appProvider.apps.first { it.packageName == "com.example.mail" } }
    // runBlocking ensures the save has been issued before the screen is polled.
    runBlocking { options.saveIconSource(mail(), icon, "") }
    // The icon screen is only opened once Mail's userProfile holds the vector.
    assertTrue(awaitUntil { mail().userProfile is VectorIcon })
    ComposeSemantics.click(activity, "Mail")
    // Path appears only after Mail's icon screen has composed, so the test waits for it before
    // clicking.
    assertTrue(awaitUntil { "Path" in ComposeSemantics.texts(activity) })
    ComposeSemantics.click(activity, "Path")
    return controller to mail
}

/**
 * The path editor, opened from the icon screen of an app whose icon is a 24-unit vector holding a
 * filled square: SVG path data typed and added shows in the vector icon that is saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PathEditorTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun pathAddedInTheEditorAppearsInTheSavedVectorIcon(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // Uses a 24-unit viewport, with a black square spanning 2 to 8 on both axes.
        val square = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .addPath(PathParser().parsePathString("M2,2 H8 V8 H2 Z").toNodes(), fill = SolidColor(androidx.compose.ui.graphics.Color.Black))
            .build()
        val (controller, mail) = openPathEditor(context, VectorIcon(square, false))
        val activity = controller.get()
        // The dialog's field is the last one shown.
        ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("M12,4 L12,20"))
        // Reads the root again after setting the text, as StyleEditorTest's type helper does,
        // before the Add button is looked up.
        ComposeSemantics.root(activity)
        // The last matching node belongs to the top window, the dialog. The node carrying the Add
        // description need not be clickable itself, so the walk goes up its parents to the first
        // one with OnClick.
        ComposeSemantics.nodes(activity).last { "Add" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .let { node -> generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The added path data shows as text once it has been added.
        assertTrue(awaitUntil { "M12,4 L12,20" in ComposeSemantics.texts(activity) })
        ComposeSemantics.click(activity, "Apply")

        // Save, the screen's last icon-only button, stores the edited vector as the app's icon.
        ComposeSemantics.unlabelledButtons(activity).last().config[SemanticsActions.OnClick].action!!.invoke()
        // Two path nodes means the square plus the added line. Reading customIcon, not
        // userProfile, waits for the saved result.
        assertTrue(awaitUntil { (mail().customIcon as? VectorIcon)?.let { it.root.nodes.size == 2 } == true })
        // The 24-unit viewport drawn at 256 px: the square covers 21..85, the new line x = 128.
        val icon = (mail().customIcon as VectorIcon).largeBitmap()
        assertEquals(Color.BLACK, icon.getPixel(50, 50))
        assertEquals(Color.BLACK, icon.getPixel(128, 128))
        // Runs the activity through pause, stop and destroy before the test returns.
        controller.pause().stop().destroy()
    }
}

/** A filled SVG icon (the online browser's import) opened in the path editor and applied unchanged keeps its fill; in a class of its own, so that it starts the app in a JVM of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilledPathEditorTest {
    /**
     * The same application object as in PathEditorTest.
     */
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun aFilledSvgIconKeepsItsFillThroughThePathEditor(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // The stand-in Iconify server's mdi:account, a filled head and shoulders, imported as the browser imports it.
        val account = parseSvg(File("stubs/servers/iconify/mdi/account.svg").readText())!!.toVectorIcon()
        // The imported icon is saved as Mail's source, and the editor opens on it.
        val (controller, mail) = openPathEditor(context, account)
        val activity = controller.get()
        // Applies the editor with no edits at all.
        ComposeSemantics.click(activity, "Apply")
        ComposeSemantics.unlabelledButtons(activity).last().config[SemanticsActions.OnClick].action!!.invoke()
        // The check !== account requires a new VectorIcon to have been saved, not the instance
        // saved before the screen opened.
        assertTrue(awaitUntil { mail().customIcon !== account && mail().customIcon is VectorIcon })
        // The head's middle (12, 8 of 24 units, drawn at 256 px) is still filled, not an outline's inside.
        assertEquals(Color.BLACK, (mail().customIcon as VectorIcon).largeBitmap().getPixel(128, 85))
        // Ends the activity's lifecycle as the other test does.
        controller.pause().stop().destroy()
    }
}
