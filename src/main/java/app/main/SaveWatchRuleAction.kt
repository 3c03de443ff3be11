/*
 * Evaluates a watch rule with WatchChecker off the main thread, always clears loading afterwards,
 * and calls onComplete only when the result is positive.
 */
package app.main

import app.dao.RuleWithDetails
import app.watch.WatchChecker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SuggestionViewModel.saveWatchRuleAction(
    rule: RuleWithDetails?, 
    depIcons: List<String>, 
    folderEnabled: Boolean, 
    folderNames: List<String>, 
    iconMode: Long, 
    onComplete: () -> Unit
) {
    val workerLogic = WatchChecker(context)
    // Stays zero when evaluation throws, so a failure skips onComplete.
    var isSuccess = 0L
    // Null when no rule is given; evaluateWatchRule then receives a null id.
    val id = rule?.rule?.id
    try {
        val appIdLong = withContext(Dispatchers.Default) { 
            workerLogic.evaluateWatchRule(depIcons, folderEnabled, folderNames, id, iconMode) 
        }
        isSuccess = appIdLong
    } catch (e: CancellationException) {
        throw e
    } catch (e: java.lang.Exception) {
        android.util.Log.e("WatchViewModel", "Could not save the watch rule", e)
    } finally {
        setLoading(false)
    }
    if (isSuccess > 0L) {
        onComplete()
    }
}
