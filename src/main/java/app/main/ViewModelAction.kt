/*
 * Maps a numeric action code to one view-model operation. Code 0 computes a sorted list of pack
 * changes, code 1 builds a PreviewLoader and code 2 tallies app counts, and each of these returns
 * its result. The other listed codes change view-model state or launch a coroutine in
 * viewModelScope, then return Unit. Any code without its own branch falls to the last branch,
 * which starts a reload unless a permission is awaited.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.comparators.SortComparator
import app.iconpack.ChangeKind
import app.iconpack.ChangeReason
import app.iconpack.PackChange
import app.iconpack.ResolveSourceAdapter
import app.iconpack.ShizukuStatus
import app.ui2.AppCounts
import app.effect2.PreviewLoader
import kotlinx.coroutines.launch

/**
 * kind picks the branch in invoke. The return type is Any? because branches yield a list, a
 * loader, counts or Unit.
 */
class ViewModelAction(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Until a pack has been built there is nothing to compare against, so an empty
                // list is returned.
                if (!viewModel.isPackBuilt()) {
                    return emptyList<PackChange>()
                }
                val applications = viewModel.appProvider.apps
                val builtHashes = viewModel.packageStatuses.value
                val savedHashes = viewModel.configuredClasses.value
                val updatedKeys = viewModel.dirtyPages()
                val out = ArrayList<PackChange>()
                for (app in applications) {
                    val oldStatus = builtHashes[app.manager]
                    // Apps whose manager key is in dirtyPages() are reported even when nothing
                    // else about them changed.
                    val forceRebuild = app.manager in updatedKeys
                    val onDiskGrade = savedHashes[app.manager]
                    val isConfigured = onDiskGrade != null
                    // True only when a saved grade exists and differs from the built status, e.g.
                    // saved 3 against built 2. An app with no saved grade is never counted as
                    // upgraded.
                    val upgradedBeyondInstalled = isConfigured && onDiskGrade != oldStatus
                    // Branches are tested in order. An iconless app is therefore only ever a
                    // removal or nothing, even if it is marked or dirty.
                    val change: PackChange? = when {
                        // No icon: only matters if it IS in the pack (a removal).
                        app.icon == null -> if (oldStatus != null) {
                            PackChange(
                                app = app,
                                kind = ChangeKind.REMOVED,
                                reason = ChangeReason.ICON_REMOVED
                            )
                        } else null

                        // Not in the pack yet: a new entry.
                        oldStatus == null -> {
                            // REFRESH is given only to a marked app that is not force-rebuilt.
                            // Dirty apps and unmarked apps get HAND_EDIT.
                            val reason = when {
                                forceRebuild -> ChangeReason.HAND_EDIT
                                app.mark -> ChangeReason.REFRESH
                                else -> ChangeReason.HAND_EDIT
                            }
                            PackChange(
                                app = app,
                                kind = ChangeKind.ADDED,
                                reason = reason
                            )
                        }

                        // IN the pack — but did ANYTHING change about it?
                        app.mark || forceRebuild || upgradedBeyondInstalled -> {
                            // The reason is chosen the same way as for additions. An app that
                            // differs only by an upgraded grade is therefore labelled HAND_EDIT.
                            val reason = when {
                                forceRebuild -> ChangeReason.HAND_EDIT

                                app.mark -> ChangeReason.REFRESH

                                else -> ChangeReason.HAND_EDIT
                            }
                            PackChange(
                                app = app,
                                kind = ChangeKind.CHANGED,
                                reason = reason
                            )
                        }

                        else -> null
                    }
                    if (change != null) out.add(change)
                }

                // sortedWith returns a new list and is stable, so changes that compare equal keep
                // the order of appProvider.apps.
                return out.sortedWith(ResolveSourceAdapter(1, SortComparator(4)))
            }

            1 -> {
                val appProvider = viewModel.appProvider
                // The loader gets the provider's label resolver and a bound reference to
                // getIconPackIcons, so icon lookups go through this provider.
                return PreviewLoader(appProvider.labelResolver, appProvider::getIconPackIcons)
            }

            2 -> {
                val apps = viewModel.appProvider.apps
                val builtKeys = viewModel.observeForceRebuildCandidates.value
                val lockedKeys = viewModel.appProvider.getSelectedKeys()
                var builtWithIcon = 0
                var unbuiltWithIcon = 0
                var builtWithoutIcon = 0
                var instantWithIcon = 0
                var unlockedWithoutIcon = 0
                var locked = 0
                // An app with an icon adds to exactly one of builtWithIcon or unbuiltWithIcon. An
                // iconless app adds to builtWithoutIcon only if built, and to unlockedWithoutIcon
                // only if unlocked. locked counts every locked app, with or without an icon.
                for (app in apps) {
                    val isLocked = app.manager in lockedKeys
                    if (isLocked) locked++
                    if (app.icon != null) {
                        if (app.manager in builtKeys) builtWithIcon++ else unbuiltWithIcon++
                        if (app.isInstantApp) instantWithIcon++
                    } else {
                        if (app.manager in builtKeys) builtWithoutIcon++
                        if (!isLocked) unlockedWithoutIcon++
                    }
                }
                // Arguments are positional, so their order must match AppCounts' constructor. The
                // fourth is all apps with an icon, e.g. 5 built plus 3 unbuilt gives 8, and it
                // sits beside the total apps.size.
                val counts = AppCounts(
                    builtWithIcon,
                    unbuiltWithIcon,
                    builtWithoutIcon,
                    builtWithIcon + unbuiltWithIcon,
                    apps.size,
                    instantWithIcon,
                    unlockedWithoutIcon,
                    locked
                )
                return counts
            }

            3 -> {
                viewModel.confirmInstall(viewModel.installTarget())
                return kotlin.Unit
            }

            4 -> {
                val context = viewModel.appContext()
                // Nothing happens if no Shizuku package is found or if it has no launch intent.
                val shizukuOrNull = ShizukuStatus.findShizukuPackage(context)
                    ?.let { context.packageManager.getLaunchIntentForPackage(it) }
                val shizukuManager = shizukuOrNull ?: return kotlin.Unit
                // Swallow launch failures (handled by runCatching).
                runCatching {
                    context.startActivity(shizukuManager.addFlags(268435456))
                }
                return kotlin.Unit
            }

            5 -> {
                // The checking flag is set before the launch, so while it stays set, further calls
                // skip starting another IconPackSyncer.
                if (viewModel.isCheckingShizuku.value.not()) {
                    viewModel.setCheckingShizuku(true)
                    viewModel.viewModelScope.launch { IconPackSyncer(viewModel).invoke() }
                }
                // The dialog is dismissed whether or not a sync was started.
                viewModel.showDialog.value = null
                return kotlin.Unit
            }

            6 -> {
                viewModel.showDialog.value = null
                return kotlin.Unit
            }

            7 -> {
                viewModel.installReport.value = null
                return kotlin.Unit
            }

            // Drops the pending request without running it, unlike code 16, which runs it.
            8 -> {
                viewModel.pendingRequest = null
                viewModel.needsConfirmation.value = false
                return kotlin.Unit
            }

            9 -> {
                viewModel.installProgress.value = null
                return kotlin.Unit
            }

            10 -> {
                viewModel.onApiKeyChange(SettingsChangeCoroutine(true))
                return kotlin.Unit
            }

            11 -> {
                // Does nothing unless a deletion is pending and has a URI. In that case the
                // pending deletion is left in place.
                val pending = viewModel.pendingDeletion.value ?: return kotlin.Unit
                val uri = pending.uri ?: return kotlin.Unit
                // The pending deletion is cleared before runBackupOperation is called, so a second
                // call finds nothing pending.
                viewModel.pendingDeletion.value = null
                viewModel.runBackupOperation(2131755089, BackupUriCoroutine(viewModel, uri))
                return kotlin.Unit
            }

            12 -> {
                viewModel.pendingDeletion.value = null
                return kotlin.Unit
            }

            13 -> {
                viewModel.dialogVisible.value = false
                return kotlin.Unit
            }

            14 -> {
                viewModel.setBusy(true)
                return kotlin.Unit
            }

            15 -> {
                viewModel.installReport.value = null
                return kotlin.Unit
            }

            16 -> {
                // The request is taken and cleared before the launch, so a second call finds it
                // null and does not run the same request again.
                val request = viewModel.pendingRequest ?: return kotlin.Unit
                viewModel.pendingRequest = null
                viewModel.needsConfirmation.value = false
                viewModel.viewModelScope.launch {
                    PendingRequestCoroutine(viewModel, request).invoke()
                }
                return kotlin.Unit
            }

            17 -> {
                viewModel.pendingRequest = null
                viewModel.needsConfirmation.value = false
                return kotlin.Unit
            }

            18 -> {
                viewModel.installProgress.value = null
                return kotlin.Unit
            }

            19 -> {
                viewModel.dialogVisible.value = false
                return kotlin.Unit
            }

            20 -> {
                viewModel.setBusy(true)
                return kotlin.Unit
            }

            21 -> {
                // Starts a sync with the same guard as code 5, but leaves the dialog as it is.
                if (viewModel.isCheckingShizuku.value.not()) {
                    viewModel.setCheckingShizuku(true)
                    viewModel.viewModelScope.launch { IconPackSyncer(viewModel).invoke() }
                }
                return kotlin.Unit
            }

            else -> {
                // Every code not matched above ends here, including negative ones and any above
                // 21. While a permission is awaited it does nothing; otherwise it launches
                // DefaultReloadTask.
                if (viewModel.isAwaitingPermission.value) {
                    return kotlin.Unit
                }
                viewModel.viewModelScope.launch {
                    DefaultReloadTask(viewModel).invoke()
                }
                return kotlin.Unit
            }
        }
    }
}
