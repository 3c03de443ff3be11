package dev.sytaTia.zalmeren

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** On a first start the main screen shows the intro tour; its top bar opens the about and what's-new dialogs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntroTourTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun tourStepsForwardAndClosesThenAboutAndWhatsNewOpen() {
        WorkManager.initialize(context, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Whether [text] shows (or, with shown false, is gone) within 20 s of the screen's work.
        fun shows(text: String, shown: Boolean = true): Boolean {
            val end = System.currentTimeMillis() + 20_000
            while ((text in ComposeSemantics.texts(activity)) != shown && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            return (text in ComposeSemantics.texts(activity)) == shown
        }
        // The card's buttons have no label: close (not on the last step), back (not on the first), next.
        fun cardButtons(counter: String): List<SemanticsNode> {
            val card = ComposeSemantics.nodes(activity).first { counter in ComposeSemantics.texts(it) }.parent!!
            return generateSequence(listOf(card)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()
        }

        assertTrue(shows("1 / 8"))
        assertTrue(context.getString(R.string.intro_source) in ComposeSemantics.texts(activity))
        cardButtons("1 / 8").last().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(shows("2 / 8"))
        assertTrue(context.getString(R.string.intro_refresh) in ComposeSemantics.texts(activity))
        cardButtons("2 / 8").first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(shows("2 / 8", false))

        ComposeSemantics.click(activity, context.getString(R.string.about))
        assertTrue(shows(context.getString(R.string.about_credits_title)))
        ComposeSemantics.click(activity, context.getString(android.R.string.ok))
        assertFalse(context.getString(R.string.about_credits_title) in ComposeSemantics.texts(activity))

        ComposeSemantics.click(activity, context.getString(R.string.whats_new))
        assertTrue(shows(context.getString(R.string.version_format, "2026.09.02")))
        ComposeSemantics.click(activity, context.getString(R.string.done))
        assertFalse(context.getString(R.string.brush_latest_changes) in ComposeSemantics.texts(activity))
    }
}
