package app.flow

import app.ui.detail.Operation

/** Wraps an operation with the owner's start and end hooks. */
suspend fun executeGuarded(
    owner: Owner,
    operation: Operation,
) {
    // A failure in the start hook is caught too, so the end hook still runs.
    val exception = try {
        owner.onStart?.invoke()
        operation.execute(owner)
        null
    } catch (e: Throwable) { e }

    // The end hook runs on success and on failure; a failure is rethrown after it.
    owner.onEnd?.invoke()
    if(exception != null) throw exception
}
