/*
 * Drives the main activity under Robolectric to an app's icon screen and checks it end to end
 * against a fake icon pack built as a real APK. installPack writes an APK whose resource table
 * maps the drawable "sun" to a red PNG and loads it into an AssetManager. It registers those
 * resources with Robolectric's package manager and installs the package with a launcher-theme
 * activity. The test clicks semantics nodes by text, waits frame by frame for each expected state
 * and reads the app list repository to confirm the saved icon. saveSun repeats the pick-and-save
 * path for other tests.
 */
package app.ui2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.iconpack.AppListRepository
import app.main.AppComponent
import com.reandroid.apk.ApkModule
import com.reandroid.archive.ByteInputSource
import com.reandroid.arsc.chunk.TableBlock
import com.reandroid.arsc.chunk.xml.AndroidManifestBlock
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPackageManager

/** An app's icon screen, opened from the app list: its title, the installed packs' rows to pick from, save off until an icon is picked, the icon handed to another editor and to Image Toolbox, and the pick saved as the app's icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppIconScreenTest {
    /**
     * The Robolectric application is the app's own class, so its generated component can hand out
     * the repository.
     */
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    /**
     * Pumps frames until done holds and returns whether it did, which is why every call is wrapped
     * in assertTrue.
     */
    private fun awaitUntil(done: () -> Boolean) = ComposeSemantics.awaitFrames(done = done)

    // The loading bar's endless animation is ended, as Compose's test rule does, so the screen settles.
    @Test
    fun anIconPickedFromAnInstalledPackAndSavedBecomesTheAppsIcon(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // The Sun Pack is installed inside the setup block passed when the main activity is
        // opened.
        val controller = FreshApp.openMainActivity(context) { installPack(context, "com.example.sunpack", "Sun Pack") }
        val activity = controller.get()
        val apps = (context.generatedComponent() as AppComponent).appListRepositoryProvider.get() as AppListRepository

        ComposeSemantics.click(activity, "Mail")
        assertTrue(awaitUntil { "Sun Pack" in ComposeSemantics.texts(activity) })
        // Nothing is picked yet: of the screen's two icon buttons, back and save, save is off.
        assertEquals(2, ComposeSemantics.unlabelledButtons(activity).size)
        // Save can be told apart from back only because it is disabled, so its semantics id is
        // kept to find the same node after the pick.
        val save = ComposeSemantics.unlabelledButtons(activity).single { it.config.contains(SemanticsProperties.Disabled) }.id
        // The screen's title is the app's name.
        assertTrue("Mail" in ComposeSemantics.texts(activity))

        // Another app that edits images, and Image Toolbox, take the app's own icon as a PNG the file provider serves.
        for ((packageName, action) in listOf("com.example.paint" to Intent.ACTION_EDIT, "ru.tech.imageresizershrinker" to Intent.ACTION_SEND)) {
            val editor = ComponentName(packageName, "$packageName.Main")
            shadowOf(context.packageManager).addActivityIfNotPresent(editor)
            shadowOf(context.packageManager).addIntentFilterForActivity(editor, IntentFilter(action, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // The mask checks only the read-permission bit, so other flags may also be set; the Uri is
        // then decoded through the content resolver.
        fun png(intent: Intent, uri: Uri): Bitmap {
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
        ComposeSemantics.click(activity, "Edit with…")
        // The intent is recorded only after a later frame or background work, so the test waits
        // until Robolectric has one before taking it.
        assertTrue(awaitUntil { shadowOf(context).peekNextStartedActivity() != null })
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Edit with…", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // The chooser carries the actual edit intent in EXTRA_INTENT, and the icon's Uri is that
        // intent's data.
        val edit = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_EDIT, edit.action)
        assertTrue(png(edit, edit.data!!).width > 0)
        ComposeSemantics.click(activity, "Image Toolbox")
        assertTrue(awaitUntil { shadowOf(context).peekNextStartedActivity() != null })
        val send = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        // The send intent is addressed straight to the package with no chooser, and its Uri
        // travels in EXTRA_STREAM.
        assertEquals("ru.tech.imageresizershrinker", send.`package`)
        assertTrue(png(send, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!).width > 0)
        // The entry from before saving is kept so that its userProfile can be compared by identity
        // afterwards.
        val before = apps.apps.single { it.packageName == "com.example.mail" }

        // The pack's row, filled once its icons are loaded, offers its one icon; picked, it turns save on.
        assertTrue(awaitUntil { ComposeSemantics.nodes(activity).any { "sun" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        ComposeSemantics.click(activity, "sun")
        val saveButton = ComposeSemantics.nodes(activity).single { it.id == save }
        assertFalse(saveButton.config.contains(SemanticsProperties.Disabled))
        // Save has no label to click by, so the OnClick action of the node found by id is invoked
        // directly.
        saveButton.config[SemanticsActions.OnClick].action!!.invoke()

        // Saved, the app's icon in the profile is the pack's red sun, and the screen is left for the app list.
        assertTrue(awaitUntil { apps.apps.single { it.packageName == "com.example.mail" }.customIcon != null })
        val after = apps.apps.single { it.packageName == "com.example.mail" }
        // The pack's PNG is solid red, so the centre pixel of the saved icon is red at any scale.
        assertEquals(Color.RED, after.customIcon!!.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) })
        // The save must leave a different userProfile object in place, not the one the entry had
        // before.
        assertTrue(after.userProfile != null && after.userProfile !== before.userProfile)
        // Leaving the screen removes the pack's name while the list still shows Mail.
        assertTrue(awaitUntil { "Sun Pack" !in ComposeSemantics.texts(activity) && "Mail" in ComposeSemantics.texts(activity) })
        // The activity is taken through pause, stop and destroy so that it does not outlive the
        // test.
        controller.pause().stop().destroy()
    }

    companion object {
        /**
         * Opens [label]'s icon screen from the list, picks the pack's icon "sun" and saves it; waits (with [awaitUntil])
         * until the apply that follows has stored it (the saved app unlocked) and the list is back.
         */
        fun saveSun(activity: MainActivity, label: String, packageName: String, awaitUntil: (() -> Boolean) -> Boolean) {
            // Each call looks the entry up again, so every wait sees the list's current element.
            fun app() = activity.importController.appProvider.apps.single { it.packageName == packageName }
            ComposeSemantics.click(activity, label)
            // The test waits for a disabled button, meaning the icon screen is open with nothing
            // picked, before it takes that button's id.
            assertTrue(awaitUntil { ComposeSemantics.unlabelledButtons(activity).any { it.config.contains(SemanticsProperties.Disabled) } })
            val save = ComposeSemantics.unlabelledButtons(activity).single { it.config.contains(SemanticsProperties.Disabled) }.id
            assertTrue(awaitUntil { ComposeSemantics.nodes(activity).any { "sun" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
            ComposeSemantics.click(activity, "sun")
            ComposeSemantics.nodes(activity).single { it.id == save }.config[SemanticsActions.OnClick].action!!.invoke()
            // Stored means the entry has a custom icon, is no longer locked and the status text is
            // cleared.
            assertTrue(awaitUntil { app().customIcon != null && !app().isLocked && activity.importController.statusText.value == null })
            // No unlabelled buttons left means that the icon screen's back and save are gone and
            // the list is showing again.
            assertTrue(awaitUntil { ComposeSemantics.unlabelledButtons(activity).isEmpty() })
        }

        /** Installs an icon pack whose one drawable, "sun", is a red square, listed in its assets' drawable.xml. */
        fun installPack(context: Context, packageName: String, label: String) {
            // A 48 by 48 bitmap filled with red is compressed into PNG bytes, which become the
            // pack's only drawable.
            val png = ByteArrayOutputStream().also {
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            val module = ApkModule()
            val table = TableBlock()
            // 0x7f is the package id for application resources; the entry "sun" of type drawable
            // in the default configuration points at the PNG's path inside the APK.
            table.newPackage(0x7f, packageName).getOrCreate("", "drawable", "sun").setValueAsString("res/drawable/sun.png")
            table.refreshFull()
            module.add(ByteInputSource(png, "res/drawable/sun.png"))
            // drawable.xml names "sun" as the pack's one listed drawable.
            module.add(ByteInputSource("<resources><item drawable=\"sun\"/></resources>".toByteArray(), "assets/drawable.xml"))
            module.setManifest(AndroidManifestBlock().apply { this.packageName = packageName })
            module.setTableBlock(table)
            val apk = File(context.cacheDir, "$packageName.apk").also { module.writeApk(it) }
            // The AssetManager is created by reflection and given the APK's path, so a Resources
            // object built on it reads the table just written.
            val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
            AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
            // Robolectric's per-package resources map makes lookups of this package's resources
            // read from the APK.
            ShadowPackageManager.resources[packageName] = Resources(assets, context.resources.displayMetrics, context.resources.configuration)
            val activity = ComponentName(packageName, "$packageName.Main")
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                this.packageName = packageName
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
            })
            shadowOf(context.packageManager).addActivityIfNotPresent(activity)
            // The pack's activity answers org.adw.launcher.THEMES, the action that launcher icon
            // packs declare.
            shadowOf(context.packageManager).addIntentFilterForActivity(activity, IntentFilter("org.adw.launcher.THEMES"))
        }
    }
}
