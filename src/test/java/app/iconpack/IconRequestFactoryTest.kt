/*
 * Renders an installed app's vector icon through IconRequestFactory with an IconSet scaled to 0.5.
 * The result is compared with the icon's own toBitmap. It must keep the same width, leave
 * everything outside the middle half transparent, and keep roughly a quarter of the opaque pixels.
 * opaque counts the pixels whose alpha is above 128.
 */
package app.iconpack

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.drawable.Icon
import app.drawable2.DrawableInflater
import app.effect2.IconSet
import app.iconpack2.ArchiveEntry
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.launcher.IconPackCatalog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An installed app's icon rendered through IconRequestFactory comes out at the icon set's scale. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconRequestFactoryTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun installedAppIconIsRenderedAtHalfScale() {
        val appInfo = ApplicationInfo().apply { packageName = "com.example.dialer"; icon = androidx.core.R.drawable.ic_call_answer }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.dialer"; applicationInfo = appInfo })
        val installed = context.packageManager.getApplicationInfo("com.example.dialer", 0)
        // Robolectric gives an installed package no resource table of its own, so its icon is read
        // from the one the test runs with.
        val resources = context.resources
        // The inflated drawable is cast to Icon, the type renderIcon accepts.
        val icon = DrawableInflater(resources, false).loadDrawable(installed.icon, resources.getDrawable(installed.icon, null)) as Icon

        val catalog = IconPackCatalog(context)
        // The factory and the IconPackManager share one IconPackCatalog.
        val factory = IconRequestFactory(context, IconPackManager(context, catalog), catalog)
        val halfSize = IconSet(
            IconPackType.APPLICATION_ICON, ImageEditType.NONE, ArchiveEntry.FULL_NAME, "", Color.BLACK, 0, false, false, false, true,
            scale = 0.5f,
        )
        // renderIcon suspends, so runBlocking waits for it; the cast fails the test if the result
        // is not a Bitmap.
        val rendered = runBlocking { factory.renderIcon(icon, halfSize) } as Bitmap
        val plain = icon.toBitmap()

        // Shrunk about the centre: nothing is left outside the middle half, and about a quarter of
        // the opaque pixels remain.
        assertEquals(plain.width, rendered.width)
        val w = rendered.width
        val h = rendered.height
        for (x in 0 until w) for (y in 0 until h) {
            // The middle half spans w/4 to 3w/4. One extra pixel on each side allows for edge
            // anti-aliasing.
            if (x < w / 4 - 1 || x > 3 * w / 4 + 1 || y < h / 4 - 1 || y > 3 * h / 4 + 1) {
                assertEquals("($x, $y)", 0, Color.alpha(rendered.getPixel(x, y)))
            }
        }
        val before = opaque(plain)
        val after = opaque(rendered)
        // Half the size in both directions leaves a quarter of the area. The bounds between a
        // sixth and a third allow for soft edges: with 1200 opaque pixels before, after must be
        // 201 to 399.
        assertTrue("$before -> $after", after > before / 6 && after < before / 3)
    }

    private fun opaque(bitmap: Bitmap): Int {
        var count = 0
        // The threshold of 128 leaves out faint edge pixels, which shrinking changes unevenly.
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) if (Color.alpha(bitmap.getPixel(x, y)) > 128) count++
        return count
    }
}
