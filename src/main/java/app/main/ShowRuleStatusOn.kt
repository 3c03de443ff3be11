/*
 * Deletes the rule's database entry off the main thread, then sends the rule-off message on
 * eventChannel.
 */
package app.main

import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GlobalOptionsViewModel.showRuleStatusOn(ruleId: Long) {
    withContext(Dispatchers.Default) { appProvider.database.deleteEntry(ruleId) }
    showMessage(R.string.watch_rule_off_no_builder, eventChannel)
}
