/*
 * Drives MainActivity through its Compose semantics tree, and also by drawing the window into a
 * bitmap to read the colours it renders. Most tests start the app with FreshApp.openMainActivity.
 * The suggestion test instead resets FreshApp, writes watch data straight into the repository's
 * dao, and builds the activity itself from an intent. Each step waits with awaitUntil, which polls
 * frames until a condition holds, and every call to it is asserted. Checks cover both what the
 * tree shows and the state kept in importController and the dao. tearDown releases FreshApp after
 * every test, so each test starts from a fresh app.
 */
package app.ui2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.dao.IconSuggestion
import app.dao.IconSuggestionCandidate
import app.dao.WatchRule
import app.dao.WatchRuleApp
import app.ui2.AppIconScreenTest.Companion.installPack
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.MainActivityTest.Companion.installApp
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app list's rows: each app's icon, the options a long press opens, and a watch suggestion opened from its notification. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRowsTest {
    /**
     * The application itself, typed as ZalmerenApplication. The suggestion test reaches the watch
     * repository through its generatedComponent.
     */
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = FreshApp.release()

    /**
     * Delegates to ComposeSemantics.awaitFrames with the condition. Callers wrap it in assertTrue,
     * so a condition that never holds fails the test.
     */
    private fun awaitUntil(done: () -> Boolean) = ComposeSemantics.awaitFrames(done = done)

    /**
     * single throws unless exactly one app in the provider has Mail's package name.
     */
    private fun MainActivity.mail() = importController.appProvider.apps.single { it.packageName == "com.example.mail" }

    /**
     * Starts at the first node whose texts are exactly [label] and climbs its parents until one
     * has a long-click action. That ancestor is the whole row, whose bounds and long press the
     * tests use. first throws if no such ancestor exists.
     */
    private fun row(activity: MainActivity, label: String): SemanticsNode =
        generateSequence(ComposeSemantics.nodes(activity).first { ComposeSemantics.texts(it) == listOf(label) }) { it.parent }
            .first { SemanticsActions.OnLongClick in it.config }

    /** The colour the screen draws in [label]'s row, [x] dp from its left (from its right where negative) and 8 dp below its top. */
    private fun rowColour(activity: MainActivity, label: String, x: Int): Int {
        // boundsInWindow is in pixels, so the dp offsets below are scaled by density.
        val bounds = row(activity, label).boundsInWindow
        val root = activity.window.decorView
        // Draws the whole decor view into a new bitmap on every call. Inside awaitUntil, each poll
        // therefore reads the current frame.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val density = activity.resources.displayMetrics.density
        // Example: at density 2 with x = 18, the pixel read is 36 px right of the row's left edge
        // and 16 px below its top. With x = -2 it is 4 px in from the right edge, which is the
        // reference the first test compares the icon against.
        return screen.getPixel(((if (x >= 0) bounds.left else bounds.right) + x * density).toInt(), (bounds.top + 8 * density).toInt())
    }

    /** The colour near the top left corner of [label]'s row icon: 48 dp square, 16 dp into the row and 4 dp below its top. */
    private fun iconColour(activity: MainActivity, label: String) = rowColour(activity, label, 18)

    @Test
    fun eachRowShowsItsAppsIconAndASavedOne(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // installPack runs inside the block passed to openMainActivity, before get() returns the
        // activity.
        val activity = FreshApp.openMainActivity(context) { installPack(context, "com.example.sunpack", "Sun Pack") }.get()
        // Mail's own icon, the system's default app icon, before it has one of its own.
        assertTrue(awaitUntil { iconColour(activity, "Mail") != rowColour(activity, "Mail", -2) })
        // The saved sun icon renders red, so Mail must start with some other colour for the change
        // to prove the save.
        assertNotEquals(Color.RED, iconColour(activity, "Mail"))
        // Saves the pack's sun icon for Mail through the icon screen, waiting with this test's
        // awaitUntil.
        AppIconScreenTest.saveSun(activity, "Mail", "com.example.mail", ::awaitUntil)
        assertTrue(awaitUntil { iconColour(activity, "Mail") == Color.RED })
    }

    @Test
    fun aLongPressOpensTheOptionsToChangeWatchAndRemoveTheIcon(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val activity = FreshApp.openMainActivity(context) { installPack(context, "com.example.sunpack", "Sun Pack") }.get()
        // Invokes the row's long-click action directly, then waits until the option's text is
        // shown so the click that follows can find it.
        fun longPress(option: Int) {
            row(activity, "Mail").config[SemanticsActions.OnLongClick].action!!.invoke()
            assertTrue(awaitUntil { context.getString(option) in ComposeSemantics.texts(activity) })
        }
        // Change icon opens the app's icon screen.
        longPress(R.string.quick_action_add)
        ComposeSemantics.click(activity, context.getString(R.string.quick_action_add))
        assertTrue(awaitUntil { "Sun Pack" in ComposeSemantics.texts(activity) })
        // The first icon-only button closes the icon screen. Afterwards the pack's name is gone
        // and the list's Mail is back.
        ComposeSemantics.unlabelledButtons(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(awaitUntil { "Sun Pack" !in ComposeSemantics.texts(activity) && "Mail" in ComposeSemantics.texts(activity) })

        // Watch adds a rule for the app, which the watched icons dialog lists.
        longPress(R.string.set_header_subject)
        ComposeSemantics.click(activity, context.getString(R.string.set_header_subject))
        // The option's text disappearing shows the menu has closed after the watch was added.
        assertTrue(awaitUntil { context.getString(R.string.set_header_subject) !in ComposeSemantics.texts(activity) })
        ComposeSemantics.click(activity, context.getString(R.string.intro_watched_icons))
        assertTrue(awaitUntil { "Mail" in ComposeSemantics.texts(activity) && context.getString(R.string.watch_all_packs) in ComposeSemantics.texts(activity) })
        ComposeSemantics.click(activity, context.getString(R.string.close))

        // Once the app has an icon, remove takes it off.
        AppIconScreenTest.saveSun(activity, "Mail", "com.example.mail", ::awaitUntil)
        // Watched now, the app's options offer to edit the watch.
        longPress(R.string.change_header_subject)
        // Mail is now watched and has an icon, so this menu offers delete; clicking it removes the
        // custom icon.
        ComposeSemantics.click(activity, context.getString(R.string.delete_header_subject))
        // Waits for both conditions together: the custom icon gone and statusText back to null.
        assertTrue(awaitUntil { activity.mail().customIcon == null && activity.importController.statusText.value == null })
    }

    @Test
    fun anOpenedSuggestionShowsItsIconAndTakingItSavesIt(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // Resets with setup marked done, then installs the app and the pack without an activity.
        // This lets the watch rows be written before MainActivity starts.
        FreshApp.reset(context, setupCompleted = true)
        installApp(context, "com.example.mail", "Mail")
        installPack(context, "com.example.sunpack", "Sun Pack")
        // Reaches the repository through the generated component. It casts to
        // app.main.AppComponent and to WatchRuleRepository to get at its dao.
        val watch = (context.generatedComponent() as app.main.AppComponent).watchRepositoryProvider.get() as app.dao.WatchRuleRepository
        // Inserts a rule watching all packs, with Mail's main activity as its target. It then adds
        // a suggestion for that activity and one sun-pack candidate tied to the suggestion id that
        // insertSuggestion returns. That id is the block's result.
        val suggestionId = runBlocking {
            val ruleId = watch.dao.insertRule(WatchRule(watchAllPacks = true, profileId = 1L))
            watch.dao.insertAppTargets(listOf(WatchRuleApp(ruleId, "com.example.mail", "com.example.mail.Main")))
            watch.dao.insertSuggestion(IconSuggestion(ruleId = ruleId, packageName = "com.example.mail", activityName = "com.example.mail.Main")).also {
                watch.dao.insertCandidates(listOf(IconSuggestionCandidate(it, "com.example.sunpack", "sun", "hash")))
            }
        }
        // An explicit intent to MainActivity carrying the suggestion action and the id. setup()
        // creates, starts and resumes the activity with it.
        val open = Intent("dev.sytaTia.zalmeren.OPEN_SUGGESTION").setClass(context, MainActivity::class.java).putExtra("watch_suggestion_id", suggestionId)
        val controller = Robolectric.buildActivity(MainActivity::class.java, open).setup()
        val activity = controller.get()

        // The preview: the app, and a chip for the candidate pack, whose icon is loaded to take.
        val take = context.getString(R.string.suggestion_take)
        assertTrue(awaitUntil { ComposeSemantics.texts(activity).containsAll(listOf("Mail", "Sun Pack", take)) })
        // The take button counts only once a node with its text lacks Disabled, meaning the
        // candidate's icon has loaded.
        assertTrue(awaitUntil { ComposeSemantics.nodes(activity).any { take in ComposeSemantics.texts(it) && SemanticsProperties.Disabled !in it.config } })
        ComposeSemantics.click(activity, take)
        assertTrue(awaitUntil { activity.mail().customIcon != null })
        // The centre pixel of the taken icon's bitmap must be the sun's red.
        assertEquals(Color.RED, activity.mail().customIcon!!.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) })
        // Taking the suggestion deletes it from the dao, and the selection in importController is
        // cleared.
        assertTrue(awaitUntil { runBlocking { watch.dao.loadSuggestion(suggestionId) } == null })
        assertNull(activity.importController.selectedSuggestionId.value)

        // Closed and opened again, the list is loaded anew and Mail keeps the taken icon.
        val taken = activity.mail()
        assertTrue(awaitUntil { activity.importController.statusText.value == null })
        controller.pause().stop().destroy()
        // A new activity built without the intent, so it opens the plain list.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The identity check `!==` proves Mail is a freshly loaded object, not the one held
        // before. Its custom icon must have come from storage.
        assertTrue(awaitUntil { again.mail().let { it !== taken && it.customIcon != null } })
        assertEquals(Color.RED, again.mail().customIcon!!.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) })
    }
}
