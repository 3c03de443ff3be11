/*
 * Hands a new PackageReloadJob for the given repository to that repository's transaction runner.
 */
package app.iconpack

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.reloadPackages(owner: AppListRepository) {
    owner.transactionRunner.execute(PackageReloadJob(owner))
}
