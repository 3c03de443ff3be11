/*
 * Passes the ids of icons whose rule is completed to cancelNotifications.
 */
package app.main

internal suspend fun collectEnabledIds(viewModel: SuggestionViewModel) {
	val enabled = viewModel.iconsFlow.value.filter { it.rule.completed }.map { it.rule.id }
	viewModel.cancelNotifications(enabled)
}
