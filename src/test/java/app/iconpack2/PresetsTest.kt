/*
 * Exercises the preset side of PackRepository on a fresh database. Colour presets are inserted,
 * listed, deleted and observed. Modifier presets are listed most recently used first, reordered by
 * markModifierPresetUsed, then updated, renamed and deleted. Last, the bundled gradients asset is
 * parsed through GradientPresetLoader. The insert calls return the ids that the later update,
 * rename and delete calls take, so the steps must run in this order.
 */
package app.iconpack2

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Colour and modifier presets are stored in Room; gradient presets come from assets/gradients.json. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresetsTest {
    @After
    fun closeDatabase() {
        FreshApp.closePackDatabase()
    }

    @Test
    fun colourModifierAndGradientPresets() = runBlocking {
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        val repository = PackRepository(context)

        val red = repository.insertColorPreset(ColorPreset(name = "Red", style = "{\"c\":1}", createdAt = 10))
        repository.insertColorPreset(ColorPreset(name = "Blue", style = "{\"c\":2}", createdAt = 20))
        // The expected order matches createdAt ascending: Red at 10, then Blue at 20.
        assertEquals(listOf("Red", "Blue"), repository.loadColorPresets().map { it.name })
        repository.deleteColorPreset(red)
        assertEquals(listOf("Blue"), repository.loadColorPresets().map { it.name })
        // The observed flow's first emission already reflects the deletion, so the flow reads the
        // current table.
        assertEquals(listOf("Blue"), repository.observeColorPresets().first().map { it.name })

        val first = repository.insertModifierPreset(ModifierPreset(name = "Round", payload = "a", schemaVersion = 1, createdAt = 100))
        val second = repository.insertModifierPreset(ModifierPreset(name = "Square", payload = "b", schemaVersion = 1, createdAt = 200))
        // Most recently used first.
        assertEquals(listOf(second, first), repository.loadModifierPresets().map { it.id })
        repository.markModifierPresetUsed(first)
        // Marking Round used moves it ahead of Square.
        assertEquals(listOf(first, second), repository.loadModifierPresets().map { it.id })
        repository.updateModifierPreset(second, "b2", 2)
        repository.renameModifierPreset(second, "Squircle")
        val updated = repository.loadModifierPresets().first { it.id == second }
        assertEquals("Squircle", updated.name)
        assertEquals("b2", updated.payload)
        assertEquals(2, updated.schemaVersion)
        // Square is back in front, so the update or the rename also refreshes its place in the
        // ordering.
        assertEquals(listOf(second, first), repository.observeModifierPresets().first().map { it.id })
        repository.deleteModifierPreset(first)
        assertEquals(listOf(second), repository.loadModifierPresets().map { it.id })

        val json = context.assets.open("gradients.json").bufferedReader().use { it.readText() }
        val gradients = GradientPresetLoader.parsePresets(json)
        assertEquals(listOf("Sunrise", "Ocean", "Forest", "Twilight"), gradients.map { it.name })
        // Index 3 is Twilight, whose stop count of three is checked exactly; every gradient must
        // have at least two colours.
        assertEquals(3, gradients[3].colors.size)
        assertTrue(gradients.all { it.colors.size >= 2 })
    }
}
