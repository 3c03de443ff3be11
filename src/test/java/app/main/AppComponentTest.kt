/*
 * Boots the manifest's ZalmerenApplication and checks its generated AppComponent. Each repository
 * provider returns one shared instance, and DependencyProvider, given the component and an index,
 * builds each view model with those same instances. The test ends by writing a colour preset
 * through the pack store and reading it from the app list repository. The After hook clears
 * WorkManager's delegate, because WorkManager.initialize may succeed only once per process.
 */
package app.main

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.iconpack.AppListRepository
import app.iconpack2.ColorPreset
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest's application builds the app component, which hands one of each repository to the view models that ask. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    /** WorkManager stays initialized across tests in one sandbox; later tests set up their own. */
    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun applicationComponentHandsItsRepositoriesToTheViewModels() {
        val application = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        // The manifest initializes WorkManager through androidx.startup, which this host skips.
        WorkManager.initialize(application, Configuration.Builder().build())
        // The component is cast to AppComponent, which exposes the providers checked below.
        val component = application.generatedComponent() as AppComponent
        val apps = component.appListRepositoryProvider.get() as AppListRepository
        assertSame(apps, component.appListRepositoryProvider.get())

        // The second argument picks the view model: 0 is global options, 1 MainViewModel2, 2 icon
        // cache, 3 MainViewModel and 4 suggestions. The last argument is 1 in every call.
        assertSame(apps, (DependencyProvider(component, 0, 1).get() as GlobalOptionsViewModel).appProvider)
        assertSame(apps, (DependencyProvider(component, 1, 1).get() as MainViewModel2).appProvider)
        assertSame(apps, (DependencyProvider(component, 3, 1).get() as MainViewModel).appProvider)
        val suggestions = DependencyProvider(component, 4, 1).get() as SuggestionViewModel
        assertSame(component.watchRepositoryProvider.get(), suggestions.repo)
        // The icon cache view model is only built; the cast throws if index 2 builds anything
        // else.
        DependencyProvider(component, 2, 1).get() as IconCacheViewModel

        // One database stands behind both: the app list reads a preset saved through the pack store.
        val store = component.zalmerenPackRepositoryProvider.get() as app.iconpack2.PackRepository
        runBlocking {
            store.insertColorPreset(ColorPreset(name = "Teal", style = "{\"c\":3}", createdAt = 5))
            // The first value of the colorPresets flow already includes Teal.
            assertEquals(listOf("Teal"), apps.colorPresets().first().map { it.name })
        }
    }
}
