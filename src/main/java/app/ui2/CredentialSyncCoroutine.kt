/*
 * Passes repository, credentialKey and feedbackMessage to copyToClipboard, then sends
 * credentialKey through onFeedback; the scope argument goes unused.
 */
package app.ui2

import app.util.copyToClipboard
import kotlinx.coroutines.CoroutineScope

class CredentialSyncCoroutine(
	val repository: U0.q0_2,
	val credentialKey: String,
	val feedbackMessage: String,
	val onFeedback: FeedbackChannel,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		copyToClipboard(repository, credentialKey, feedbackMessage)
		onFeedback.send(credentialKey)
	}
}
