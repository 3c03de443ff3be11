/*
 * Saves one app row that holds an encoded vector icon and a bitmap base icon through
 * PackRepository. It then checks that DrawableParser.buildAppEntry decodes both to icons with the
 * same encodings. The cache helpers built on the same parser are then checked against each other.
 * The order matters: the row is saved, loaded for id 1L, and only then is the cache check run
 * twice.
 */
package app.iconpack

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.drawable.BitmapIcon2
import app.drawable.VectorIcon
import app.drawable2.DrawableInflater
import app.iconpack2.DbApplication
import app.iconpack2.PackRepository
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Icons saved in an app's row of the Room database read back through DrawableParser as the same icons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawableParserTest {
    @After
    fun closeDatabase() {
        FreshApp.closePackDatabase()
    }

    @Test
    fun savedIconsReadBackTheSame() = runBlocking {
        // Clearing the shared instance makes this test open its own database rather than reuse one
        // left by an earlier test.
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        val resources = context.resources
        val vectorId = androidx.core.R.drawable.ic_call_answer
        val vector = DrawableInflater(resources, false).loadDrawable(vectorId, resources.getDrawable(vectorId, null)) as VectorIcon
        // The blue pixel at (1, 2) keeps the PNG from being a single colour, so the encoding
        // comparison also covers pixel positions.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED); setPixel(1, 2, Color.BLUE) }
        val base = BitmapIcon2(resources, bitmap)

        // The vector as XML for the icon, the bitmap as PNG for the base, as the rows store them.
        val repository = PackRepository(context)
        // The vector's encoding and the base's encoding fill the row's two icon fields. The 1L in
        // the row is the same id that loadApps and buildAppEntry are given below.
        repository.saveApps(listOf(DbApplication(
            "com.example.dialer", "com.example.dialer.Main", false, true, vector.encode(), false, "", "", "", 1L,
            "", true, false, base.encode(), false, false, "", false,
        )))
        val parser = DrawableParser(context, repository)
        // single() also asserts that exactly one row was saved for that id.
        val entry = parser.buildAppEntry(repository.loadApps(1L).single(), 1L)

        assertTrue(entry.icon is VectorIcon)
        // The icons are compared by their encodings, which for the vector is its XML.
        assertEquals(vector.encode(), entry.icon!!.encode())
        assertTrue(entry.baseIcon is BitmapIcon2)
        assertEquals(base.encode(), entry.baseIcon!!.encode())
        assertFalse(entry.decodeFailed)

        // The first check stores the rows' hashes as built for the profile; the built map then
        // matches the rows' current hashes, and the loaders key the saved entries the same way.
        assertTrue(IconCacheCheck(parser, 1L).check())
        assertFalse(IconCacheCheck(parser, 1L).check())
        // Loading from the cache and building anew must give equal maps for the same rows.
        assertEquals(CacheMapLoader(parser, 1L).load(), IconMapBuilder(parser, 1L).build())
        // Entries are keyed as package/activity.
        assertEquals(setOf("com.example.dialer/com.example.dialer.Main"), CoroutineLoader(parser, 1L, 1L).load().keys)
    }
}
