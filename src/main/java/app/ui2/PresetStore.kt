/*
 * What the preset panel can ask of the modifier preset store, and one store that forwards each
 * request to its owner's callbacks. Presets are addressed by id, except that a new one is saved
 * under a name. Payloads arrive as encoded strings and are decoded before EntryCallbacks sees
 * them.
 */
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
 * The store PresetStoreProvider builds over a snapshot of the list and the owner's callbacks: the
 * first commit's CacheStore, EntryCallbacks, under the members the panel calls; a payload goes to it
 * decoded, and it hands the owner the text and its schema version.
 */
class CallbackPresetStore(
    items: List<ModifierPreset>,
    onSave: (String, String, Int) -> Unit,
    onUpdate: (Long, String, Int) -> Unit,
    onRename: (Long, String) -> Unit,
    onMarkUsed: (Long) -> Unit,
    onDelete: (Long) -> Unit,
) : PresetStore {
    /**
     * Keep the argument order in mind: onDelete is passed before onMarkUsed here, the reverse of
     * this constructor's order, so swapping either signature silently crosses the two.
     */
    private val entries = EntryCallbacks(items, onSave, onUpdate, onRename, onDelete, onMarkUsed)

    override fun presets(): List<ModifierPreset> = entries.getItems()

    /**
     * The payload is decoded before it reaches the entries, so they only ever handle the decoded
     * form.
     */
    override fun save(name: String, payload: String) = entries.putItem(name, PresetPayloadCodec.decode(payload))

    override fun update(id: Long, payload: String) = entries.updateItem(id, PresetPayloadCodec.decode(payload))

    /**
     * The arguments are reversed for setKeyTimestamp, which takes the name first and the id
     * second.
     */
    override fun rename(id: Long, name: String) = entries.setKeyTimestamp(name, id)

    override fun markUsed(id: Long) = entries.setTimestamp(id)

    override fun delete(id: Long) = entries.removeItem(id)
}

/**
 * The image preset previews are drawn on (ModifierPreviews in the compiled callers): a key that
 * changes with the edited image, the image itself, and a preset's payload rendered on it.
 */
interface PresetState {
    /**
     * A change of sourceKey marks the edited image as changed. renderPreview may return null, so
     * callers must cope with a missing preview.
     */
    val sourceKey: Any?
    val source: Any?

    suspend fun renderPreview(payload: ModifierPresetPayload): Bitmap?
}
