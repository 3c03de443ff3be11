package app.iconpack

import app.components.toComponentString
import app.iconpack2.AppSettings
import app.iconpack2.RawCalendar
import android.graphics.drawable.Drawable
import app.launcher.AppInfo
import app.prefs.PreferenceKeys
import kotlin.math.roundToInt

class ResolveSourcesCoroutine(
    private val preferences: PreferenceKeys,
    private val installer: PackageInstaller2,
    private val apps: List<AppInfo>,
    private val requestedProfileId: Long,
    private val callback: (Any?) -> Unit,
    private val dispatcher: (Any?, Any?) -> Any?,
    private val extras: List<Any>,
) {
    suspend operator fun invoke(): BuiltIconPack {
        val context = installer.context
        val styleForeground = AppSettings.getBoolean(preferences, AppSettings.styleKey, false)
        val cornerRadius = AppSettings.getLong(preferences, context)
        val retainedInset = if (AppSettings.getFlag(preferences, context)) ColorDefaults.flaggedValue else ColorDefaults.defaultValue
        val selectedPackName = AppSettings.getString(preferences, AppSettings.packKey) ?: ""
        val selectedPackHasDate = AppSettings.getBoolean(preferences, AppSettings.calendarKey, false)
        val src = installer.source
        var sources: List<CalendarSelection> = emptyList()
        if (selectedPackHasDate && selectedPackName.isNotEmpty()) {
            val packEntries = src.packEntries[selectedPackName]
            if (packEntries != null) {
                // Every app whose component matches a calendar entry of the pack, with that entry's prefix
                val selectedCalApps = packEntries.filterIsInstance<RawCalendar>()
                    .flatMap { entry -> src.apps.filter { entry.component == it.toComponentString() }.map { it to entry.prefix } }
                    .toMap()
                // toMap above keeps one prefix per app; if several calendar entries match the same
                // app, the last one wins.
                sources = selectedCalApps.map { (app, prefix) ->
                    CalendarSelection(app, selectedPackName, prefix)
                }
            }
        }

        // Apps with custom calendar titles are calendar sources regardless of global toggle
        val customDateApps = apps.filter { it.isHidden && !it.customTitle.isNullOrEmpty() }
            .map { app ->
                val pack = if (!app.customLabel.isNullOrEmpty()) app.customLabel else selectedPackName
                // Safe to assert: the filter above keeps only apps with a non-empty custom title.
                CalendarSelection(app.toComponentKey(), pack, app.customTitle!!)
            }.filter { it.sourcePack.ifEmpty { null } != null }

        // Merge: explicitly included calendar sources + apps with custom titles.
        // keyed by component string, later entries win, so custom-date entries overwrite
        // calendar-toggle entries for the same component (one slot per component)
        val merged = (sources + customDateApps)
            .associateBy { it.application.toComponentString() }

        // Sorting by pack then prefix makes the numbering below stable no matter what order the
        // apps arrive in.
        val uniqueSources = merged.values.map { CalendarSourceKey(it.sourcePack, it.sourcePrefix) }
            .distinct()
            .sortedWith(compareBy({ it.pack }, { it.prefix }))

        // Sources whose lookup returns no grids get no name, so their apps are left out of the
        // calendar map.
        val reg = PackBuildDispatcher(10, src)
        // a source gets a name only when its pack lookup yields entries; names are numbered
        // in sorted source order
        val resolvedPacks = uniqueSources.mapNotNull { source ->
            @Suppress("UNCHECKED_CAST")
            val grids = reg(source.pack, source.prefix) as Map<Int, Drawable>
            if (grids.isEmpty()) null else source to grids
        }
        // Numbering starts at 1 and skips unresolved sources, e.g. three sources with the second
        // empty give zalmeren_calendar_1_ and zalmeren_calendar_2_.
        val sourceNames = resolvedPacks.mapIndexed { i, pair ->
            pair.first to "zalmeren_calendar_${i + 1}_"
        }.toMap()
        val assignedSources = merged.values.mapNotNull { selected ->
            sourceNames[CalendarSourceKey(selected.sourcePack, selected.sourcePrefix)]?.let { selected.application to it }
        }.toMap()
        val sourceGrids = resolvedPacks.flatMap { pair ->
            val name = sourceNames.getValue(pair.first)
            // Each grid key gets its source name as a prefix, e.g. zalmeren_calendar_1_ plus key "5"
            // gives zalmeren_calendar_1_5.
            pair.second.map { grid -> "${name}${grid.key}" to grid.value }
        }.toMap()
        val cds = CalendarSourceMap(assignedSources, sourceGrids)

        val extractedSourcesInfo = installer.resolver
        // Apps whose sort key is among the locked sources are replaced by an adjusted copy
        val lockedSources = extractedSourcesInfo.queryLockedSources(apps.mapNotNullTo(mutableSetOf()) { it.sortKey?.ifEmpty { null } }.toSet())
        // Skips the copy entirely when nothing is locked.
        val allApps = if (lockedSources.isEmpty()) apps else apps.map { app ->
            if (app.sortKey in lockedSources) app.copyWithCustomization(null) else app
        }

        val profileId = requestedProfileId
        val profile = installer.repository.loadEntry(profileId)
        val profileSub = profile?.packLabel?.let { label -> label.ifEmpty { profile.name } } ?: "Zalmeren Pack"
        // Profile 1 uses the base package; other profiles add a suffix, e.g. profile 3 becomes
        // dev.sytaTia.renkinpack.p3.
        val iptemPkgName = if (profileId == 1L) "dev.sytaTia.renkinpack"
            else "dev.sytaTia.renkinpack.p${profileId}"

        val iptem = IconPackBuilder(context, allApps, cds.appNames, cds.eventNames, iptemPkgName, profileSub, installer.settings)
        val existingVersion = iptem.getInstalledVersion()
        // Treated as matching when nothing is installed yet.
        val sigMatches = existingVersion == null || (iptem.keystoreFile.exists() && existingVersion.major >= 0)
        val apkFileUri = iptem.createIconPackApk(styleForeground, cornerRadius.roundToInt(), retainedInset.roundToInt(), callback, dispatcher)

        // Passes the original apps, not the adjusted copies used to build the APK.
        return BuiltIconPack(apkFileUri, iptem.packageName, sigMatches, profileId, profileSub, preferences, apps, extras)
    }
}
