/*
 * The single-method channel through which short messages reach the user.
 */
package app.ui2

/**
 * Receives short user-facing messages (the toaster): jobs and actions report an error text or a
 * result key through [send], and the screen shows it.
 */
fun interface MessageSink {
    fun send(message: String)
}
