/*
 * Deletes the rule's database entry off the main thread, then posts the rule-off message.
 */
package app.main

suspend fun MainViewModel2.showRuleStatusOff(ruleId: Long) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) { 
        appProvider.database.deleteEntry(ruleId) 
    }
    showMessage(dev.sytaTia.zalmeren.R.string.watch_rule_off_no_builder, messageChannel)
}
