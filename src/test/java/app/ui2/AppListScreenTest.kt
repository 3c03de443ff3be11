package app.ui2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.drawable.BitmapIcon2
import app.iconpack.AppListRepository
import app.launcher.AppInfo
import app.main.AppComponent
import app.main.DependencyProvider
import app.main.MainViewModel2
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ZalmerenApplication
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's app list: the search text, the sort orders and the filters decide which apps show, in which order. */
@RunWith(RobolectricTestRunner::class)
class AppListScreenTest {

    @After
    fun reset() {
        WorkManagerImpl.setDelegate(null)
        ZalmerenPackDatabase.instance?.close()
        ZalmerenPackDatabase.instance = null
    }

    /** An app of the list; with no install time, its package is not installed. */
    private fun app(label: String, installed: Long?, hidden: Boolean = false): AppInfo {
        val packageName = "com.example.${label.lowercase()}"
        if (installed != null) shadowOf(ApplicationProvider.getApplicationContext<ZalmerenApplication>().packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            firstInstallTime = installed
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
        return AppInfo(label, packageName, "$packageName.Main", ColorDrawable(Color.GRAY), 0, null, 1,
            hidden, null, null, null, label, false, false, false, false, null, null)
    }

    /** The app names the list shows, once it shows [expected] (order and date changes land through the settings store). */
    private fun ComponentActivity.listed(expected: List<String>): List<String> {
        val names = setOf("Camera", "Mail", "Maps", "Notes")
        var shown = emptyList<String>()
        for (attempt in 0 until 100) {
            shown = ComposeSemantics.texts(this).filter { it in names }
            if (shown == expected) break
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun searchSortAndFiltersDecideWhichAppsShow() {
        val application = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        WorkManager.initialize(application, Configuration.Builder().build())
        val component = application.generatedComponent() as AppComponent
        val repository = component.appListRepositoryProvider.get() as AppListRepository
        val notes = app("Notes", 2_000).copyWithCustomization(BitmapIcon2(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888), false))
        repository.apps.addAll(listOf(app("Mail", 3_000), app("Camera", 1_000, hidden = true), notes, app("Maps", null)))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = DependencyProvider(component, 1, 1).get() as MainViewModel2
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[MainViewModel2::class.java]
        activity.setContent { AppListScreen(viewModel, PaddingValues()) }
        assertEquals(listOf("Camera", "Mail", "Maps", "Notes"), activity.listed(listOf("Camera", "Mail", "Maps", "Notes")))

        // The search text is trimmed and matched in any case.
        ComposeSemantics.setText(activity, "mA ")
        assertEquals(listOf("Mail", "Maps"), activity.listed(listOf("Mail", "Maps")))
        ComposeSemantics.setText(activity, "")

        // Newest install first; a package that cannot be looked up counts as installed at 0.
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "By install date")
        assertEquals(listOf("Mail", "Notes", "Camera", "Maps"), activity.listed(listOf("Mail", "Notes", "Camera", "Maps")))

        // Without icon: Notes has one. Hidden: only Camera. All apps: every app again.
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "Without icon")
        assertEquals(listOf("Mail", "Camera", "Maps"), activity.listed(listOf("Mail", "Camera", "Maps")))
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "Without icon")
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "Hidden")
        assertEquals(listOf("Camera"), activity.listed(listOf("Camera")))
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "All apps")
        assertEquals(listOf("Mail", "Notes", "Camera", "Maps"), activity.listed(listOf("Mail", "Notes", "Camera", "Maps")))

        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "Alphabetically")
        assertEquals(listOf("Camera", "Mail", "Maps", "Notes"), activity.listed(listOf("Camera", "Mail", "Maps", "Notes")))
    }
}
