package app.iconpack

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.delayedLoad(owner: AppListRepository, delayMs: Long) {
    owner.ensureInitialized()
    // Initialization runs before the transaction, so the sync inside it sees an initialized
    // repository.
    owner.transactionRunner.execute {
        // The ready flag is cleared again whether or not the sync succeeds.
        owner.setReady(true)
        try {
            owner.syncIfNeeded(delayMs)
        } catch (th: Throwable) {
            owner.setReady(false)
            throw th
        }
        // The flag is true only while the sync runs.
        owner.setReady(false)
    }
}
