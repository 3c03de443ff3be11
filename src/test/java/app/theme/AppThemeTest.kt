package app.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.luminance
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.effect.ThemeModeRow
import app.iconpack2.AppSettings
import app.main.AppComponent
import app.main.getDataStore2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.main.DependencyProvider
import app.main.MainViewModel2
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Turning dark mode on stores the setting, and the theme's colours follow it. */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun darkModeSettingDarkensTheTheme() {
        val application = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        WorkManager.initialize(application, Configuration.Builder().build())
        val viewModel = DependencyProvider(application.generatedComponent() as AppComponent, 1, 1).get() as MainViewModel2
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Column {
                    ThemeModeRow(darkModeSetting(), viewModel::setDarkMode, currentComposer, 0)
                    Text(if (MaterialTheme.colorScheme.background.luminance() < 0.5f) "dark" else "light")
                }
            }
        }
        fun shown(): List<String> {
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            return ComposeSemantics.texts(activity)
        }
        assertEquals(listOf("Dark mode", "light"), shown())
        ComposeSemantics.click(activity, "Dark mode")
        assertEquals(listOf("Dark mode", "dark"), shown())
        assertEquals(true, runBlocking { getDataStore2(application).data.first()[AppSettings.DARK_MODE] })
        ComposeSemantics.click(activity, "Dark mode")
        assertEquals(listOf("Dark mode", "light"), shown())
    }
}
