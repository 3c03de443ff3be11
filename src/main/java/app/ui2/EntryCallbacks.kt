/*
 * Adapts a fixed preset list and five callbacks to the CacheStore interface, so calls to the store
 * reach these lambdas instead of any storage. Both write calls encode the payload with
 * PresetPayloadCodec and forward the encoded text together with the payload's schema version.
 */
package app.ui2

import app.codec.PresetPayloadCodec
import app.effect2.ModifierPresetPayload
import app.iconpack2.ModifierPreset

class EntryCallbacks(
    private val items: List<ModifierPreset>,
    private val onNameClick: (String, String, Int) -> Unit,
    private val onPayloadAction: (Long, String, Int) -> Unit,
    private val onNameLongPress: (Long, String) -> Unit,
    private val onDelete: (Long) -> Unit,
    private val onSelect: (Long) -> Unit,
) : CacheStore {
    override fun setTimestamp(timestamp: Long) {
        onSelect(timestamp)
    }

    override fun getItems(): List<ModifierPreset> {
        return items
    }

    override fun removeItem(timestamp: Long) {
        onDelete(timestamp)
    }

    override fun putItem(name: String, payload: ModifierPresetPayload) {
        val serialized = PresetPayloadCodec.serializePayload(payload)
        onNameClick(name, serialized, payload.schemaVersion)
    }

    override fun updateItem(timestamp: Long, payload: ModifierPresetPayload) {
        val serialized = PresetPayloadCodec.serializePayload(payload)
        onPayloadAction(timestamp, serialized, payload.schemaVersion)
    }

    override fun setKeyTimestamp(name: String, timestamp: Long) {
        // The arguments are swapped here: the callback takes the timestamp first and the name
        // second.
        onNameLongPress(timestamp, name)
    }
}
