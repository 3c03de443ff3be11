/*
 * Runs GuardedRunJob through the transaction runner's execute.
 */
package app.iconpack

internal suspend fun StartGuardedRun(cache: AppListRepository) {
    cache.transactionRunner.execute { GuardedRunJob(cache) }
}
