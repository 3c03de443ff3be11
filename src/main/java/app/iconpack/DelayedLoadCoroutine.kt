package app.iconpack

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.delayedLoad(owner: AppListRepository, delayMs: Long) {
    owner.ensureLoaded()
    // Initialization runs before the transaction, so the sync inside it sees an initialized
    // repository.
    owner.transactionRunner.execute {
        // The ready flag is cleared again whether or not the sync succeeds.
        AppListRepository.setBusy(owner, true)
        try {
            AppListRepository.syncIfNeeded(owner, delayMs)
        } catch (th: Throwable) {
            AppListRepository.setBusy(owner, false)
            throw th
        }
        // The flag is true only while the sync runs.
        AppListRepository.setBusy(owner, false)
    }
}
