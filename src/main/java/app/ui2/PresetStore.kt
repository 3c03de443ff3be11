package app.ui2

import android.graphics.Bitmap
import app.codec.PresetPayloadCodec
import app.effect2.ModifierPresetPayload
import app.iconpack2.ModifierPreset

/**
 * The modifier presets as the preset panel sees them (LocalPresetStore): the stored list, most
 * recently used first, and the changes it asks for. Payloads are PresetPayloadCodec strings.
 */
interface PresetStore {
    fun presets(): List<ModifierPreset>
    fun save(name: String, payload: String)
    fun update(id: Long, payload: String)
    fun rename(id: Long, name: String)
    fun markUsed(id: Long)
    fun delete(id: Long)
}

/**
 * A store over a snapshot of the list and the owner's callbacks (PresetStoreProvider); saves and
 * updates pass the payload's schema version on, as the view models store it beside the payload.
 */
class CallbackPresetStore(
    private val items: List<ModifierPreset>,
    private val onSave: (String, String, Int) -> Unit,
    private val onUpdate: (Long, String, Int) -> Unit,
    private val onRename: (Long, String) -> Unit,
    private val onMarkUsed: (Long) -> Unit,
    private val onDelete: (Long) -> Unit,
) : PresetStore {
    override fun presets(): List<ModifierPreset> = items

    override fun save(name: String, payload: String) = onSave(name, payload, PresetPayloadCodec.decode(payload).schemaVersion)

    override fun update(id: Long, payload: String) = onUpdate(id, payload, PresetPayloadCodec.decode(payload).schemaVersion)

    override fun rename(id: Long, name: String) = onRename(id, name)

    override fun markUsed(id: Long) = onMarkUsed(id)

    override fun delete(id: Long) = onDelete(id)
}

/**
 * The image preset previews are drawn on (ModifierPreviews in the compiled callers): a key that
 * changes with the edited image, the image itself, and a preset's payload rendered on it.
 */
interface PresetState {
    val sourceKey: Any?
    val source: Any?

    suspend fun renderPreview(payload: ModifierPresetPayload): Bitmap?
}
