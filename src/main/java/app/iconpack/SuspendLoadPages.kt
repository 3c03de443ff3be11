/*
 * Runs LoadPagesJob inside a transaction and returns its result.
 */
package app.iconpack

internal suspend fun SuspendLoadPages(
    cache: AppListRepository,
    timeout: Long,
    entry: AppInfo
): Any? {
    return cache.transactionRunner.runInTransaction {
        LoadPagesJob(cache, timeout, entry)
    }
}
