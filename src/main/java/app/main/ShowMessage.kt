/*
 * Sends a string resource id into the channel, suspending while the channel has no room.
 */
package app.main

import kotlinx.coroutines.channels.SendChannel

/** Queues a string resource id for the screen, which shows it as a message. */
suspend fun showMessage(messageRes: Int, channel: SendChannel<Int>) {
    channel.send(messageRes)
}
