/*
 * Queues messages in a buffered channel and exposes them as a flow; each message goes to one
 * collector.
 */
package app.ui2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class MessageSender : MessageSink {
    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages = _messages.receiveAsFlow()

    override fun send(message: String) {
        // trySend never suspends. If the buffer is full, the message is dropped and the failed
        // result is ignored.
        _messages.trySend(message)
    }
}
