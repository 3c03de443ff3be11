/*
 * Receives a build's status text, shows it through the view model and discards any pack install
 * that was still waiting.
 */
package app.main

/**
 * The pack build's status callback: case 0 of ResultCallback, under the name IconPackBuilder gives
 * it, while that class's other cases wait on their coroutines. Shows the status text and drops the
 * install still waiting from an earlier build.
 */
class ErrorHandler(val viewModel: MainViewModel2, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast throws unless the callback's value is a String.
        val statusText = value as String
        with(viewModel) {
            setStatusText(statusText)

            pendingInstall.value = null
        }
    }
}
