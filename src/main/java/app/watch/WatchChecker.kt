/*
 * Finds changes in icon packs' icons for watched app activities and stores them as suggestions.
 * The scan collects the launcher activities of every user profile, then compares each pack's
 * current drawable name and bitmap alpha hash with the values stored for each watch rule.
 * syncWatchState builds the pack map and the installed-app map once and passes them to both
 * evaluators, which read single entries through loadComponentLabel. A pack that fails to read
 * gives null and is skipped, so one broken pack does not stop the sweep. The pack versionCode kept
 * in WatchState lets later active checks skip packs whose version has not changed.
 */
package app.watch

import android.content.Context
import android.content.pm.LauncherApps
import android.os.UserManager
import android.util.Log
import androidx.core.graphics.drawable.toBitmapOrNull
import app.components.toComponentString
import app.dao.AppComponent
import app.dao.BaselineInput
import app.dao.CandidateInput
import app.dao.WatchRuleRepository
import app.dao.WatchState
import app.dao.ruleMatches
import app.iconpack2.IconPack
import app.iconpack2.InstalledApplication
import app.iconpack2.RawItem
import app.launcher.IconPackCatalog
import app.launcher.IconPackReader
import app.typeface.creator.ContextHolder
import app.imaging.BitmapAlphaUtils
import java.util.concurrent.CancellationException

/**
 * The primary constructor takes the catalog and repository as parameters; the secondary
 * constructor builds both from the context.
 */
class WatchChecker(
    context: Context,
    private val iconPackCatalog: IconPackCatalog,
    private val repo: WatchRuleRepository,
) {
    /**
     * Shared by loadComponentLabel and buildWatchItems; every pack read goes through this reader.
     */
    private val packReader = IconPackReader(context)
    private val systemServices = ContextHolder(context)

    constructor(context: Context) : this(
        context = context,
        iconPackCatalog = IconPackCatalog(context),
        repo = WatchRuleRepository(context),
    )

    /**
     * Checks all active watch rules and updates their state.
     * Returns a list of found changes for UI notifications.
     * If [force] is true, the suggestions of completed rules are re-checked as well.
     */
    suspend fun syncWatchState(force: Boolean): List<CompletedRule> {
        // When force is true, results from completed rules come first in the list, followed by
        // results from active rules.
        val results = java.util.ArrayList<CompletedRule>()
        
        // 1. Get all icon packs
        val packs = getIconPacksByPackage()
        
        // 2. Get the launcher activities of every user profile
        val userManager = systemServices.context.getSystemService(Context.USER_SERVICE) as UserManager
        val launcherApps = systemServices.context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        // A linked set drops entries equal to one already added and keeps the order in which
        // entries were first seen.
        val installedApps = linkedSetOf<InstalledApplication>()
        
        for (profile in userManager.userProfiles) {
            for (app in launcherApps.getActivityList(null, profile)) {
                // getActivityInfo can throw for a component it cannot resolve; runCatching turns
                // that into null, and the application icon is used instead.
                val iconResource = runCatching {
                    systemServices.packageManager
                        .getActivityInfo(app.componentName, 0)
                        .iconResource
                }.getOrNull()
                // An activity iconResource of 0 means the activity declares no icon of its own, so
                // the application's icon id is used. For example, activity icon 0 and application
                // icon 42 gives iconResId 42.
                installedApps.add(
                    (iconResource?.takeIf { value -> value != 0 }
                            ?: app.applicationInfo.icon).let { iconResId ->
                                InstalledApplication(
                                    app.componentName.packageName,
                                    app.componentName.className,
                                    iconResId
                                )
                            }
                )
            }
        }
        
        // Each package name maps to all of its activities in scan order; the evaluators then pick
        // one by activity name.
        val installedMap = installedApps.groupBy { it.packageName }

        if (force) {
            results.addAll(evaluateCompletedRules(packs, installedMap))
        }
        results.addAll(evaluateActiveRules(packs, installedMap))
        
        return results
    }

    /**
     * Re-reads every candidate of every suggestion on completed rules and rewrites the stored
     * candidates when any of them differ. A suggestion whose exact activity is no longer installed
     * is skipped, with no fallback to another activity.
     */
    suspend fun evaluateCompletedRules(
        packs: Map<String, IconPack>,
        installedMap: Map<String, List<InstalledApplication>>
    ): java.util.ArrayList<CompletedRule> {
        val results = java.util.ArrayList<CompletedRule>()
        val completedRules = repo.dao.getCompletedRules()
        
        for (ruleWithDetails in completedRules) {
            for (suggestion in ruleWithDetails.suggestions) {
                val matchingApps = installedMap[suggestion.packageName].orEmpty()
                val matchedApp = matchingApps.firstOrNull {
                    it.activityName == suggestion.activityName
                } ?: continue

                val storedCandidates = repo.getSuggestionCandidates(suggestion.id)
                // Re-read every candidate whose pack is still installed; keep the stored values otherwise.
                val refreshed = storedCandidates.map { stored ->
                    if (packs[stored.iconPackPackage] == null) {
                        CandidateInput(stored.iconPackPackage, stored.drawableName, stored.iconHash)
                    } else {
                        val current = loadComponentLabel(stored.iconPackPackage, matchedApp)
                        val label = current?.first
                        val hash = current?.second
                        // Both label and hash must be present; a failed read (null) or a missing
                        // drawable keeps the stored values.
                        if (label != null && hash != null) {
                            CandidateInput(stored.iconPackPackage, label, hash)
                        } else {
                            CandidateInput(stored.iconPackPackage, stored.drawableName, stored.iconHash)
                        }
                    }
                }

                // map keeps length and order, so zip pairs each refreshed candidate with its own
                // stored one. For example, a stored hash "a" against a refreshed hash "b" makes
                // changed true.
                val changed = refreshed.zip(storedCandidates).any { (candidate, stored) ->
                    !(candidate.iconPackPackage == stored.iconPackPackage &&
                        candidate.drawableName == stored.drawableName &&
                        candidate.iconHash == stored.iconHash)
                }
                // Because && short-circuits, the update is not attempted when nothing changed, and
                // the suggestion is reported only if the update returns true.
                if (changed && repo.updateSuggestionCandidates(suggestion.id, refreshed)) {
                    results.add(CompletedRule(
                        suggestion.id,
                        suggestion.packageName,
                        suggestion.activityName,
                        refreshed.map { it.iconPackPackage },
                        ruleWithDetails.rule.profileId
                    ))
                }
            }
        }
        
        return results
    }

    /**
     * For each active rule and each watched app, checks every target pack whose version changed
     * and records a new suggestion that holds all packs whose icon hash changed.
     */
    suspend fun evaluateActiveRules(
        packs: Map<String, IconPack>,
        installedMap: Map<String, List<InstalledApplication>>
    ): java.util.ArrayList<CompletedRule> {
        val results = java.util.ArrayList<CompletedRule>()
        val activeRules = repo.dao.getActiveRules()
        
        for (rwd in activeRules) {
            // With watchAllPacks set, every pack currently in the catalog is checked. Otherwise
            // only the rule's listed packs are checked, and listed packs that are not installed
            // are skipped at the lookup below.
            val targetPacks: List<String> = if (rwd.rule.watchAllPacks) {
                packs.keys.toList()
            } else {
                rwd.packs.map { it.iconPackPackage }
            }
            
            for (app in rwd.apps) {
                val matchingApps = installedMap[app.packageName].orEmpty()
                var watchedApp = AppComponent(app.packageName, app.activityName)
                // Resolution order: the exact activity first, then the package's first installed
                // activity flagged as changed. If the package is not installed at all, the app is
                // skipped.
                val resolved = matchingApps.firstOrNull {
                    it.activityName == watchedApp.activityName
                }?.let { ResolvedApp(it, false) }
                    ?: matchingApps.firstOrNull()?.let { ResolvedApp(it, true) }
                    ?: continue
                val targetAppData = resolved.app

                if (resolved.activityChanged) {
                    // The watched activity is gone: move the rule to another activity of the same package.
                    val newApp = AppComponent(targetAppData.packageName, targetAppData.activityName)
                    // Builds baseline rows for the replacement component over the same set of
                    // packs as targetPacks.
                    val baseline = buildWatchItems(listOf(newApp), packs, rwd.rule.watchAllPacks, targetPacks)
                    // If ruleMatches returns false, the app is skipped on this pass; otherwise all
                    // later state lookups and writes use the new component.
                    if (!repo.ruleMatches(rwd.rule.id, watchedApp, newApp, baseline)) {
                        continue
                    }
                    watchedApp = newApp
                }
                
                val changes = ArrayList<CandidateInput>()
                
                for (packPackage in targetPacks) {
                    val pack = packs[packPackage] ?: continue

                    val existingState = repo.dao.getWatchState(
                        rwd.rule.id,
                        watchedApp.packageName,
                        watchedApp.activityName,
                        packPackage
                    )
                    // A pack whose versionCode equals the stored one is never re-read, so a
                    // drawable that changes without a version bump goes unseen.
                    if (existingState != null && existingState.lastPackVersionCode == pack.versionCode) {
                        continue // Pack version unchanged since the last check.
                    }

                    // The resolved installed entry is used because it carries the real icon id
                    // found during the scan.
                    val stateResult = loadComponentLabel(packPackage, targetAppData)
                    if (stateResult == null) {
                        continue // Unreadable pack, already logged.
                    }
                    val currentName = stateResult.first
                    val currentHash = stateResult.second

                    // With no stored state, any non-null hash counts as a change, so the first
                    // sighting of a pack icon produces a suggestion. A null hash never counts as a
                    // change.
                    val alphaChanged = currentHash != null && (existingState == null || currentHash != existingState.lastIconHash)

                    // The state is written even when nothing changed, so the new versionCode is
                    // stored and the next pass skips this pack.
                    repo.dao.upsertWatchState(
                        WatchState(
                            ruleId=rwd.rule.id,
                            packageName=watchedApp.packageName,
                            activityName=watchedApp.activityName,
                            iconPackPackage=packPackage,
                            lastPackVersionCode=pack.versionCode,
                            lastIconName=currentName,
                            lastIconHash=currentHash,
                            lastCheckedAt=System.currentTimeMillis()
                        )
                    )

                    // A candidate also needs a drawable name; a changed hash with no name is
                    // stored in the state but not suggested.
                    if (alphaChanged && currentName != null) {
                        changes.add(CandidateInput(packPackage, currentName, currentHash))
                    }
                }

                if (changes.isNotEmpty()) {
                    val suggestionId = repo.addSuggestion(rwd.rule.id, changes, watchedApp)
                    // Only positive ids are treated as a stored suggestion; any other value
                    // reports nothing.
                    if (suggestionId > 0L) {
                        results.add(CompletedRule(
                            suggestionId,
                            watchedApp.packageName,
                            watchedApp.activityName,
                            changes.map { it.iconPackPackage },
                            rwd.rule.profileId
                        ))
                    }
                }
            }
        }
        return results
    }

    // Returns Pair<Label?, AlphaKey?>, or null if the pack can't be read
    fun loadComponentLabel(packageName: String, app: InstalledApplication): Pair<String?, String?>? {
        // Reads the entries for this one app, takes the first RawItem whose component equals the
        // app's component string, then converts the loaded drawable to a bitmap and hashes its
        // alpha. CancellationException is rethrown so coroutine cancellation still propagates.
        return try {
            val labels = packReader.readEntries(packageName, listOf(app))
            val key = app.toComponentString()
            val label = labels.filterIsInstance<RawItem>().firstOrNull { it.component == key }?.drawableLink
            val drawables = packReader.loadDrawables(packageName, listOf(app), labels)
            val resource = drawables[app]
            val drawable = resource?.drawable
            val icon = drawable?.toBitmapOrNull()
            val alphaKey = icon?.let { BitmapAlphaUtils.hashBitmap(it) }
            Pair(label, alphaKey)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.e("WatchChecker", "Skipping unreadable pack $packageName", error)
            null
        }
    }

    /**
     * Builds one baseline row for each pair of pack and app, even when the name or hash is null,
     * and gives every row the same timestamp. isIconPackUpdate selects all packs; otherwise only
     * affectedPackages is used.
     */
    fun buildWatchItems(
        apps: List<AppComponent>,
        packs: Map<String, IconPack>,
        isIconPackUpdate: Boolean,
        affectedPackages: List<String>
    ): java.util.ArrayList<BaselineInput> {
        val targetPacks = if (isIconPackUpdate) packs.keys.toList() else affectedPackages

        val snapshotTimestamp = System.currentTimeMillis()
        val snapshotItems = java.util.ArrayList<BaselineInput>()
        // Only components are known here, so iconID is set to 0 for every app.
        val targetApps = apps.map { app -> 
            InstalledApplication(
                iconID = 0, 
                packageName = app.packageName, 
                activityName = app.activityName
            )
        }

        for (packName in targetPacks) {
            // Names that are missing from the installed pack map are skipped.
            val pack = packs[packName] ?: continue

            // Only the reads are guarded. A failing pack adds no rows and the loop moves on, while
            // cancellation is rethrown.
            val loaded = try {
                val labels = packReader.readEntries(packName, targetApps)
                val drawables = packReader.loadDrawables(packName, targetApps, labels)
                Pair(labels, drawables)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Log.e("WatchChecker", "Skipping unreadable pack $packName", error)
                continue
            }
            val labels = loaded.first
            val drawables = loaded.second
            
            val labelMap = LinkedHashMap<String, String>()
            for (label in labels.filterIsInstance<RawItem>()) {
                // The first label for a component key wins
                labelMap.putIfAbsent(label.component, label.drawableLink)
            }
            
            for (app in targetApps) {
                val name = labelMap[app.toComponentString()]
                // The same targetApps instances passed to loadDrawables are used as keys here.
                val resource = drawables[app]
                val drawable = resource?.drawable
                val icon = drawable?.toBitmapOrNull()
                val hash = icon?.let { BitmapAlphaUtils.hashBitmap(it) }
                
                snapshotItems.add(
                    BaselineInput(
                        packageName = app.packageName,
                        activityName = app.activityName,
                        iconPackPackage = packName,
                        lastPackVersionCode = pack.versionCode,
                        lastIconName = name,
                        lastIconHash = hash,
                        lastCheckedAt = snapshotTimestamp
                    )
                )
            }
        }
        
        return snapshotItems
    }

    /**
     * Returns the catalog's packs keyed by package name in catalog order, excluding packages whose
     * names start with either prefix. If two packs share a package name, associateByTo keeps the
     * last one.
     */
    fun getIconPacksByPackage(): LinkedHashMap<String, IconPack> {
        return iconPackCatalog.loadIconPacks()
            .filterNot {
                it.packageName.startsWith("dev.sytaTia.renkinpack") ||
                    it.packageName.startsWith("dev.alembiconsProject.renkinpack")
            }
            .associateByTo(LinkedHashMap()) { it.packageName }
    }

    companion object
}
