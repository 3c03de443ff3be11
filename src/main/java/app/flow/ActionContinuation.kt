package app.flow

import app.ui.detail.Operation

/** Runs the owner's before hook, if any, then executes the operation with the argument. */
suspend fun runAction(owner: RuleSnapshot, operation: Operation, argument: Argument) {
    // The before hook runs first, and a failure in it stops the operation from running.
    owner.onBefore?.invoke()
    operation.execute(argument)
}
