/*
 * Lets one suspended waiter drop its own slot from a RingBuffer while holding the buffer's lock.
 */
package app.flow2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/**
 * Disconnects a specific suspender from a buffer.
 */
class BufferHandle<T>(private val buffer: RingBuffer<T>, private val index: Long, private val value: Any?, private val continuation: CancellableContinuation<T>) :
    DisposableHandle {
    override fun dispose() = synchronized(buffer) {
        if (index >= buffer.head()) {
            val slots = buffer.slots!!
            // Clears the slot only if it still holds this handle; for example, with size 8, index
            // 13 masks to slot 5.
            if (slots[((slots.size - 1) and index.toInt())] === this) {
                slots.setSlot(index, EMPTY)
                buffer.trimHead()
            }
        }
    }
}
