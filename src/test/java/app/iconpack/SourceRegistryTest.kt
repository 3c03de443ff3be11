/*
 * Tests SourceRegistry on a fresh pack database under Robolectric. The first test checks how
 * resolveSourceName passes names through and caches each pack's source map in sourceCache. The
 * second checks which packs queryLockedSources reports, given stored verdicts and the packages the
 * shadow package manager reports as installed. Each test clears ZalmerenPackDatabase.instance so a
 * new database opens, and the After hook closes it so the next test does not reuse it.
 */
package app.iconpack

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.PackRepository
import app.iconpack2.PackVerdict
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SourceRegistry resolves an app's source name through the source map of the Zalmeren pack it
 * names, and asks the verdict store which source packs are locked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SourceRegistryTest {
    @After
    fun closeDatabase() {
        FreshApp.closePackDatabase()
    }

    @Test
    fun namesResolveToThemselvesWithoutASourceMap() {
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        val registry = SourceRegistry(context, PackRepository(context))

        // A null name gives null and an empty name gives empty; neither reads a pack, as the
        // isEmpty check below confirms.
        assertNull(registry.resolveSourceName("com.example/.Main", null))
        assertEquals("", registry.resolveSourceName("com.example/.Main", ""))
        // A name outside the Zalmeren pack families loads nothing.
        assertEquals("com.other.pack", registry.resolveSourceName("com.example/.Main", "com.other.pack"))
        assertTrue(registry.sourceCache.isEmpty())

        // A Zalmeren pack that is not installed gives no map: the name stays, and the empty map is
        // kept so the pack is not read again.
        val pack = "dev.sytaTia.renkinpack.p2"
        assertEquals(pack, registry.resolveSourceName("com.example/.Main", pack))
        assertEquals(mapOf(pack to emptyMap<String, String>()), registry.sourceCache)
        // The identity check shows loadPackSources returns the cached map object itself instead of
        // reading the pack again.
        assertTrue(registry.loadPackSources(pack) === registry.sourceCache[pack])
    }

    @Test
    fun lockedSourcesAreThePacksNeitherInstalledNorSeenNorUnlisted() = runBlocking {
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        val repository = PackRepository(context)
        // Three verdicts: one paid but seen installed, one unlisted, and one paid and never seen;
        // of these only the last stays locked.
        repository.saveItems(listOf(
            PackVerdict("com.pack.seen", verdict = "paid", seenInstalled = true),
            PackVerdict("com.pack.unlisted", verdict = "unlisted"),
            PackVerdict("com.pack.paid", verdict = "paid")
        ))
        // Installing through the package manager shadow makes this package count as installed, so
        // it is not locked even though it has no verdict.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.pack.installed"
            applicationInfo = ApplicationInfo().apply { packageName = "com.pack.installed" }
        })
        val registry = SourceRegistry(context, repository)

        // Of the seven names, the empty name, the pack in the family the registry maps, the
        // installed, the seen and the unlisted packs drop out. That leaves the paid unseen pack
        // and the pack with no verdict at all.
        val locked = registry.queryLockedSources(setOf(
            "", "dev.sytaTia.renkinpack.p1", "com.pack.installed", "com.pack.seen",
            "com.pack.unlisted", "com.pack.paid", "com.pack.new"
        ))

        assertEquals(setOf("com.pack.paid", "com.pack.new"), locked)
    }
}
