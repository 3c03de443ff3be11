/*
 * Groups three no-argument callbacks, named dismiss, clear and confirm, into one data class value.
 */
package app.ui2

data class OptionsPreviewActions(
    val onDismiss: () -> Unit,
    val onClear: () -> Unit,
    val onConfirm: () -> Unit,
)
