/*
 * Implements Tracer with every method doing nothing. Nothing passed in is kept, and getItems
 * always returns an empty list.
 */
package app.ui2

import app.effect2.ModifierPresetPayload

object NoOpTracer : Tracer {
    override fun setTimestamp(timestamp: Long) = Unit
    override fun getItems(): List<ModifierPresetPayload> = emptyList()
    override fun removeItem(id: Long) = Unit
    override fun putItem(name: String, payload: ModifierPresetPayload) = Unit
    override fun updateItem(id: Long, payload: ModifierPresetPayload) = Unit
    override fun setKeyTimestamp(name: String, timestamp: Long) = Unit
}
