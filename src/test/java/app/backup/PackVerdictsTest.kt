/*
 * Checks pack verdict rows in the pack database: they are written with `saveItems` and read back
 * by package name through `saveList`, which returns a map with only the packages that have a row.
 * One test checks how `resolveLabels` merges installed pack names into stored rows. The other
 * checks that `DeleteUnusedPacks` removes only the listed rows. Each test clears
 * `ZalmerenPackDatabase.instance` so it opens a new database, and the @After hook closes it again.
 */
package app.backup

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.ComposeBridge
import app.iconpack2.DeleteUnusedPacks
import app.iconpack2.IconPack
import app.iconpack2.PackRepository
import app.iconpack2.PackVerdict
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pack verdicts live in the Room database and come back by package through the pack bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackVerdictsTest {
    /**
     * Closes the pack database so the next test's cleared instance is not racing an open handle.
     */
    @After
    fun closeDatabase() {
        // Closes through FreshApp's own helper.
        FreshApp.closePackDatabase()
    }

    /**
     * Only the package and the name vary; the version, code and flag are fixed.
     */
    private fun pack(packageName: String, name: String) = IconPack(packageName, name, 1L, "1.0", 0, false)

    @Test
    fun resolvedLabelsKeepTheStoredVerdict() = runBlocking {
        // Clearing the instance makes PackRepository open a new database for this test.
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        val repository = PackRepository(context)
        // The bridge reaches the same repository through its `sink`.
        val bridge = ComposeBridge(context, repository)
        // Two stored rows: a has a verdict, an old label, the installed flag and checkedAt 5; b
        // has only a verdict and a time.
        repository.saveItems(listOf(
            PackVerdict("com.pack.a", verdict = "paid", label = "Old", seenInstalled = true, checkedAt = 5L),
            PackVerdict("com.pack.b", verdict = "unlisted", checkedAt = 7L)
        ))

        // Packs a and c are installed; b is not in the list and d is known nowhere.
        resolveLabels(listOf(pack("com.pack.a", "Pack A"), pack("com.pack.c", "Pack C")), bridge)

        // A lookup for four names returns rows only for the three that exist.
        val stored = bridge.sink.saveList(listOf("com.pack.a", "com.pack.b", "com.pack.c", "com.pack.d"))
        // b survives untouched, and c was created by `resolveLabels` because it had no row.
        assertEquals(setOf("com.pack.a", "com.pack.b", "com.pack.c"), stored.keys)
        // The label is replaced and checkedAt zeroed; the verdict and seenInstalled stay.
        assertEquals(PackVerdict("com.pack.a", "paid", "Pack A", true, 0L), stored["com.pack.a"])
        // b was not among the resolved packs, so every field stays as saved, with an empty label
        // and seenInstalled false.
        assertEquals(PackVerdict("com.pack.b", "unlisted", "", false, 7L), stored["com.pack.b"])
        // A new row starts with the verdict "unknown", the pack's name and checkedAt 0.
        assertEquals(PackVerdict("com.pack.c", "unknown", "Pack C", false, 0L), stored["com.pack.c"])
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun deletingUnusedPacksRemovesOnlyTheirVerdicts() = runBlocking {
        // Clearing the instance makes the repository open a new database for this test.
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        val repository = PackRepository(context)
        val names = listOf("com.pack.a", "com.pack.b", "com.pack.c")
        // Three rows, all with the verdict "free".
        repository.saveItems(names.map { PackVerdict(it, verdict = "free") })

        // The second argument is null, and a and c are the packs to delete.
        val delete = DeleteUnusedPacks(repository, null, arrayListOf("com.pack.a", "com.pack.c"))
        // Runs the delete as a suspend block on the IO dispatcher; this cast is why the function
        // suppresses the unchecked warning.
        withContext(Dispatchers.IO, delete as suspend CoroutineScope.() -> Unit)

        // Only b has a row left, so the verdicts of the deleted packs are gone and the other one
        // stays.
        assertEquals(listOf("com.pack.b"), ComposeBridge(context, repository).sink.saveList(names).keys.toList())
    }
}
