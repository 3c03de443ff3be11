/*
 * Wraps one id in a list and passes it to cancelNotifications.
 */
package app.main

internal suspend fun submitSingleIdJob(viewModel: SuggestionViewModel, id: Long) {
	val id2 = listOf(id)
	viewModel.cancelNotifications(id2)
}
