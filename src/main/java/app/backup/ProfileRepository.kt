/*
 * Moves profiles in and out of zip archives made of manifest.json, data.json and uploads/ entries.
 * inspect reads an archive through an OutputStreamProvider and parses data.json with fromJson, and
 * backupTypeOf reads the manifest's kind. importSettings replaces every profile, rule, preset and
 * setting with the backup's. importProfile adds one profile under a new id. importBackup hands an
 * archive to ProfileImportAction and turns any failure into FAILED. For export, toJson,
 * manifestJson, toRuleRecord, loadPackLabels and the two ZipOutputStream helpers build the same
 * layout that inspect and fromJson read back, so JSON keys and read order must stay in step on
 * both sides.
 */
package app.backup

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.edit
import app.dao.AppComponent
import app.dao.BaselineInput
import app.dao.CandidateInput
import app.dao.RuleWithDetails
import app.dao.SuggestionImport
import app.dao.WatchRuleImport
import app.dao.WatchRuleRepository
import app.dao.resetRules
import app.iconpack2.AppSettings
import app.iconpack2.ColorPreset
import app.iconpack2.DbApplication
import app.iconpack2.DeleteEntries
import app.iconpack2.ModifierPreset
import app.iconpack2.PackRepository
import app.iconpack2.Profile
import app.iconpack2.replacePacks
import app.iconpack2.slotKey
import app.launcher.IconPackCatalog
import app.launcher.IconPackReader
import app.main.getDataStore2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Profiles as backups see them: reads backup and profile archives, imports them into the profile
 * database, the watch rules and the settings, and gives the exporters what they write.
 */
class ProfileRepository(
    val context: Context,
    val packRepository: PackRepository,
    val watchRuleRepository: WatchRuleRepository,
    val iconPackCatalog: IconPackCatalog,
) {
    val iconPackReader = IconPackReader(context)

    /** Reads the archive: manifest.json, data.json and the number of uploaded images in it. */
    suspend fun inspect(source: OutputStreamProvider): ArchiveContents = withContext(Dispatchers.IO) {
        // Both stay null until their entry is met. Entries may come in any order, and a repeated
        // name overwrites the earlier read.
        var manifest: JSONObject? = null
        var data: String? = null
        var images = 0
        // The provider's stream is buffered and is closed by use whether the loop finishes or
        // throws.
        ZipInputStream(source.openInput().buffered()).use { zip ->
            while (true) {
                // nextEntry returns null after the last entry, which is the only way the loop
                // ends.
                val entry = zip.nextEntry ?: break
                when {
                    // On a ZipInputStream, readBytes stops at the end of the current entry, so
                    // only this file's bytes are decoded as UTF-8.
                    entry.name == "manifest.json" -> manifest = JSONObject(zip.readBytes().decodeToString())
                    entry.name == "data.json" -> data = zip.readBytes().decodeToString()
                    // Only files are counted. For example, the entries uploads/, uploads/a.png and
                    // uploads/b.png give 2.
                    entry.name.startsWith("uploads/") && !entry.isDirectory -> images++
                }
            }
        }
        // A missing manifest or data.json is reported only after the whole archive has been read.
        // A malformed data.json throws from fromJson.
        ArchiveContents(
            manifest ?: throw IOException("The archive has no manifest.json"),
            fromJson(data ?: throw IOException("The archive has no data.json")),
            images,
        )
    }

    /** A full backup says kind "backup", a single profile export "profile". */
    fun backupTypeOf(manifest: JSONObject): BackupType = when (manifest.optString("kind")) {
        "backup" -> BackupType.SETTINGS
        "profile" -> BackupType.PROFILE
        else -> throw IOException("Not a backup: kind \"${manifest.optString("kind")}\"")
    }

    /** The manifest of an archive of [kind]: the kind, the app version and the export time. */
    fun manifestJson(kind: String): String {
        // The version comes from this app's own package. If the lookup throws or versionName is
        // null, the manifest carries an empty string.
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        return JSONObject()
            .put("kind", kind)
            .put("appVersion", version ?: "")
            .put("exportedAt", System.currentTimeMillis())
            .toString()
    }

    /**
     * Replaces the profiles with their apps, the watch rules, the presets and the settings with
     * the backup's; profile ids are kept, so the restored settings select the same profile.
     */
    suspend fun importSettings(backup: BackupData): ImportResult {
        // Validation runs before any write, so a backup with no profiles or with bad ids throws
        // while the current data is still untouched.
        validateBackup(backup)
        // Each app is rebound to the id of the profile entry holding it, whatever profileId its
        // JSON held. Icons that are not DbApplication are dropped.
        val apps = backup.profiles.flatMap { entry -> entry.icons.filterIsInstance<DbApplication>().map { it.copy(profileId = entry.profile.id) } }
        // Profiles and their apps are replaced in one call and keep the backup's own ids.
        packRepository.replaceAll(backup.profiles.map { it.profile }, apps)

        // Rules are rebuilt for all profiles at once, and toImport ties each one to its entry's
        // profile id.
        watchRuleRepository.resetRules(ArrayList(backup.profiles.flatMap { entry ->
            entry.watchRules.filterIsInstance<BackupWatchRule>().map { toImport(it, entry.profile.id) }
        }))

        // Presets are rebuilt from only the fields the backup carries.
        val colorPresets = ArrayList(backup.colorPresets.map { ColorPreset(name = it.name, style = it.style, createdAt = it.createdAt) })
        val modifierPresets = ArrayList(backup.modifierPresets.map {
            ModifierPreset(name = it.name, payload = it.payload, schemaVersion = it.schemaVersion, createdAt = it.createdAt, lastUsedAt = it.lastUsedAt)
        })
        // The preset writes run on the IO dispatcher: color presets go through DeleteEntries
        // first, then modifier presets through replacePacks.
        withContext(Dispatchers.IO) {
            (DeleteEntries(packRepository, null, colorPresets) as suspend () -> Unit).invoke()
            packRepository.replacePacks(modifierPresets)
        }

        // Settings are restored last, inside one DataStore edit, so a failure in any earlier step
        // leaves them untouched.
        getDataStore2(context).edit { PreferencesRestorer(backup.prefs).restore(it) }
        // Reports the number of profiles and apps restored. No profile id is returned, since every
        // id was kept.
        return ImportResult(BackupType.SETTINGS, backup.profiles.size, apps.size, null)
    }

    /** Adds the archive's profile as a new profile, with its apps and watch rules. */
    suspend fun importProfile(backup: BackupData, source: OutputStreamProvider): ImportResult {
        // Only the first profile of the archive is used. An empty list throws with the archive's
        // URI.
        val entry = backup.profiles.firstOrNull() ?: throw IOException("The profile archive ${source.uri} holds no profile")
        // The id is reset to 0 so the profile is stored under the id insertProfile returns, not
        // the archive's. That returned id then binds the apps and rules below.
        val profileId = packRepository.insertProfile(entry.profile.copy(id = 0))
        val apps = entry.icons.filterIsInstance<DbApplication>().map { it.copy(profileId = profileId) }
        packRepository.saveApps(apps)
        // Rules go through importRules, not resetRules as in importSettings, and each is tied to
        // the new id.
        watchRuleRepository.importRules(ArrayList(entry.watchRules.filterIsInstance<BackupWatchRule>().map { toImport(it, profileId) }))
        // Reports one profile, its app count and the new profile id.
        return ImportResult(BackupType.PROFILE, 1, apps.size, profileId)
    }

    /** The profile has changes that are not in its built pack yet. */
    suspend fun hasChanges(profileId: Long): Boolean = packRepository.loadEntry(profileId)?.hasUnbuiltChanges == true

    /**
     * Imports the backup or profile archive at [uri] as its manifest says; FAILED when it cannot
     * be read or imported.
     */
    suspend fun importBackup(uri: Uri): BackupImportStatus = try {
        // Kind 1 marks the provider as opened for an import.
        ProfileImportAction(this, OutputStreamProvider(this, uri, 1)).run()
        BackupImportStatus.SUCCESS
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Every other exception, including IOException and JSONException from an unreadable
        // archive, is logged with its stack trace and reported as FAILED.
        Log.e("ProfileRepository", "Could not import $uri", e)
        BackupImportStatus.FAILED
    }

    /** The profile keeps a settings snapshot it can be restored from. */
    suspend fun hasBackup(profileId: Long): Boolean = packRepository.loadEntry(profileId)?.prefsSnapshot?.isNotEmpty() == true

    /** A watch rule as a backup keeps it: its targets, baselines and suggestions with their candidates. */
    suspend fun toRuleRecord(details: RuleWithDetails): BackupWatchRule = BackupWatchRule(
        watchAllPacks = details.rule.watchAllPacks,
        completed = details.rule.completed,
        createdAt = details.rule.createdAt,
        completedAt = details.rule.completedAt,
        apps = details.apps.map { AppComponent(it.packageName, it.activityName) },
        packs = details.packs.map { it.iconPackPackage },
        baselines = watchRuleRepository.getWatchStates(details.rule.id).map {
            // Baselines and suggestion candidates are fetched from watchRuleRepository, one call
            // for the rule and one for each suggestion, rather than taken from details.
            BackupWatchState(it.packageName, it.activityName, it.iconPackPackage, it.lastPackVersionCode, it.lastIconName, it.lastIconHash, it.lastCheckedAt)
        },
        suggestions = details.suggestions.map { suggestion ->
            BackupWatchSuggestion(
                suggestion.packageName,
                suggestion.activityName,
                suggestion.createdAt,
                ArrayList(watchRuleRepository.getSuggestionCandidates(suggestion.id).map { BackupWatchCandidate(it.iconPackPackage, it.drawableName, it.iconHash) }),
            )
        },
    )

    /** The labels of those of [packageNames] that are installed icon packs. */
    fun loadPackLabels(packageNames: Set<String>): Map<String, PackLabelRecord> =
        iconPackCatalog.loadIconPacks()
            .filter { it.packageName in packageNames }
            .associate { it.packageName to PackLabelRecord(it.applicationName) }

    /**
     * Reverses the backup record: it ties the rule to profileId, drops list elements of unexpected
     * types, and wraps the lists in ArrayLists.
     */
    private fun toImport(rule: BackupWatchRule, profileId: Long): WatchRuleImport = WatchRuleImport(
        profileId = profileId,
        watchAllPacks = rule.watchAllPacks,
        completed = rule.completed,
        createdAt = rule.createdAt,
        completedAt = rule.completedAt,
        apps = rule.apps.filterIsInstance<AppComponent>(),
        packs = rule.packs.filterIsInstance<String>(),
        baselines = ArrayList(rule.baselines.filterIsInstance<BackupWatchState>().map {
            BaselineInput(it.packageName, it.activityName, it.iconPackPackage, it.lastPackVersionCode, it.lastIconName, it.lastIconHash, it.lastCheckedAt)
        }),
        suggestions = ArrayList(rule.suggestions.filterIsInstance<BackupWatchSuggestion>().map { suggestion ->
            SuggestionImport(suggestion.packageName, suggestion.activityName, suggestion.createdAt, ArrayList(suggestion.candidates.map { CandidateInput(it.iconPackPackage, it.drawableName, it.iconHash) }))
        }),
    )

    /**
     * Kept in the companion so validation and the JSON codec need no repository instance.
     */
    companion object {
        /** Settings of this device that a backup neither carries nor replaces. */
        val excludedKeys: Set<String> = setOf(
            AppSettings.PREFS_VERSION.name,
            AppSettings.PREFS_NAME.name,
            AppSettings.PREFS_STAMP.name,
            slotKey.name,
        )

        /**
         * Rejects a backup that cannot be restored: one without profiles, or whose profile ids are
         * not positive and distinct.
         */
        fun validateBackup(backup: BackupData) {
            // The ids must be positive and unique because importSettings stores the profiles under
            // them. For example, [1, 2, 2] and [0, 3] are both rejected.
            if (backup.profiles.isEmpty()) throw IOException("The backup holds no profiles")
            val ids = backup.profiles.map { it.profile.id }
            if (ids.any { it <= 0 } || ids.toSet().size != ids.size) throw IOException("The backup's profile ids are not distinct: $ids")
        }

        /** The backup data as the JSON written to data.json. */
        fun toJson(data: BackupData): String {
            // Each pref becomes {"type": tag, "value": value}, so fromJson can pick the matching
            // getter when reading it back.
            val prefs = JSONObject()
            data.prefs.forEach { (name, pref) ->
                val value = pref.value
                // A set is written as a JSON array of its String elements, dropping any others,
                // and fromJson reads it back under the stringSet tag.
                prefs.put(name, JSONObject().put("type", pref.tag).put("value", if (value is Set<*>) JSONArray(value.filterIsInstance<String>()) else value))
            }
            // Labels are keyed by pack package name, each as {"label": text}.
            val labels = JSONObject()
            data.packLabels.forEach { (pack, record) -> labels.put(pack, JSONObject().put("label", record.label)) }
            // These five top-level keys are exactly what fromJson requires; dropping one makes
            // every import of the result throw.
            return JSONObject()
                .put("profiles", JSONArray(data.profiles.map { profileJson(it) }))
                .put("prefs", prefs)
                .put("packLabels", labels)
                .put("colorPresets", JSONArray(data.colorPresets.map { JSONObject().put("name", it.name).put("style", it.style).put("createdAt", it.createdAt) }))
                .put("modifierPresets", JSONArray(data.modifierPresets.map {
                    JSONObject().put("name", it.name).put("payload", it.payload).put("schemaVersion", it.schemaVersion)
                        .put("createdAt", it.createdAt).put("lastUsedAt", it.lastUsedAt)
                }))
                .toString()
        }

        /** Reads data.json; a missing or mistyped field throws [org.json.JSONException]. */
        fun fromJson(text: String): BackupData {
            // Every get call throws on a missing key or a wrong type, so a partial data.json fails
            // as a whole rather than importing part of it.
            val root = JSONObject(text)
            val prefsJson = root.getJSONObject("prefs")
            val prefs = LinkedHashMap<String, BackupPref>()
            for (name in prefsJson.keys()) {
                val entry = prefsJson.getJSONObject(name)
                // A float is written as text such as 0.1, read back as a double and narrowed,
                // which yields 0.1f again.
                val tag = entry.getString("type")
                // Each value is read back as the type its tag names; an unknown tag is kept as is
                // and skipped by the restore.
                prefs[name] = BackupPref(tag, when (tag) {
                    "bool" -> entry.getBoolean("value")
                    "int" -> entry.getInt("value")
                    "long" -> entry.getLong("value")
                    "float" -> entry.getDouble("value").toFloat()
                    "double" -> entry.getDouble("value")
                    "stringSet" -> strings(entry.getJSONArray("value")).toSet()
                    else -> entry.get("value")
                })
            }
            // Rebuilds the label map from the shape toJson writes.
            val labelsJson = root.getJSONObject("packLabels")
            val labels = labelsJson.keys().asSequence().associateWith { PackLabelRecord(labelsJson.getJSONObject(it).getString("label")) }
            return BackupData(
                profiles = objects(root.getJSONArray("profiles")).map { profileFromJson(it) },
                prefs = prefs,
                packLabels = labels,
                colorPresets = objects(root.getJSONArray("colorPresets")).map { BackupColorPreset(it.getString("name"), it.getString("style"), it.getLong("createdAt")) },
                modifierPresets = objects(root.getJSONArray("modifierPresets")).map {
                    // All five fields are required, so a preset without lastUsedAt makes the whole
                    // read throw.
                    BackupModifierPreset(it.getString("name"), it.getString("payload"), it.getInt("schemaVersion"), it.getLong("createdAt"), it.getLong("lastUsedAt"))
                },
            )
        }

        // getJSONObject throws when an element is not an object, so one bad element fails the
        // whole array.
        private fun objects(array: JSONArray): List<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }

        // Reads every element as a string, keeping array order.
        private fun strings(array: JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }

        // The profile's own fields are nested under "profile", beside its apps and rules arrays.
        private fun profileJson(entry: BackupProfile): JSONObject {
            val profile = entry.profile
            return JSONObject()
                .put("profile", JSONObject().put("id", profile.id).put("name", profile.name).put("description", profile.description)
                    .put("packLabel", profile.packLabel).put("prefsSnapshot", profile.prefsSnapshot)
                    .put("hasUnbuiltChanges", profile.hasUnbuiltChanges).put("hideMissingPackWarning", profile.hideMissingPackWarning))
                .put("apps", JSONArray(entry.icons.filterIsInstance<DbApplication>().map { appJson(it) }))
                .put("rules", JSONArray(entry.watchRules.filterIsInstance<BackupWatchRule>().map { ruleJson(it) }))
        }

        // Profile is built positionally, so these seven reads must stay in the order of its
        // constructor's parameters.
        private fun profileFromJson(json: JSONObject): BackupProfile {
            val p = json.getJSONObject("profile")
            return BackupProfile(
                Profile(p.getLong("id"), p.getString("name"), p.getString("description"), p.getString("packLabel"), p.getString("prefsSnapshot"),
                    p.getBoolean("hasUnbuiltChanges"), p.getBoolean("hideMissingPackWarning")),
                objects(json.getJSONArray("apps")).map { appFromJson(it) },
                objects(json.getJSONArray("rules")).map { ruleFromJson(it) },
            )
        }

        // Writes eighteen fields by name, and appFromJson reads them back by position.
        private fun appJson(app: DbApplication): JSONObject = JSONObject()
            .put("packageName", app.packageName).put("activityName", app.activityName)
            .put("isAdaptiveIcon", app.isAdaptiveIcon).put("isXml", app.isXml).put("drawable", app.drawable)
            .put("calendarEnabled", app.calendarEnabled).put("calendarPrefix", app.calendarPrefix).put("calendarPackName", app.calendarPackName)
            .put("sourcePackName", app.sourcePackName).put("profileId", app.profileId).put("sourceDrawableName", app.sourceDrawableName)
            .put("isCustomIcon", app.isCustomIcon).put("isLegacyIcon", app.isLegacyIcon).put("baseDrawable", app.baseDrawable)
            .put("baseIsAdaptiveIcon", app.baseIsAdaptiveIcon).put("baseIsXml", app.baseIsXml).put("sourceUrl", app.sourceUrl)
            .put("isFallbackIcon", app.isFallbackIcon)

        // The arguments are positional, so their order must follow DbApplication's constructor.
        // Reordering either side swaps same-typed fields without an error. The profileId read here
        // is replaced on both import paths.
        private fun appFromJson(j: JSONObject): DbApplication = DbApplication(
            j.getString("packageName"), j.getString("activityName"), j.getBoolean("isAdaptiveIcon"), j.getBoolean("isXml"), j.getString("drawable"),
            j.getBoolean("calendarEnabled"), j.getString("calendarPrefix"), j.getString("calendarPackName"), j.getString("sourcePackName"),
            j.getLong("profileId"), j.getString("sourceDrawableName"), j.getBoolean("isCustomIcon"), j.getBoolean("isLegacyIcon"),
            j.getString("baseDrawable"), j.getBoolean("baseIsAdaptiveIcon"), j.getBoolean("baseIsXml"), j.getString("sourceUrl"), j.getBoolean("isFallbackIcon"),
        )

        // Null fields are written as JSONObject.NULL because put with a null value removes the
        // key. ruleFromJson maps them back to null with isNull.
        private fun ruleJson(rule: BackupWatchRule): JSONObject = JSONObject()
            .put("watchAllPacks", rule.watchAllPacks).put("completed", rule.completed).put("createdAt", rule.createdAt)
            .put("completedAt", rule.completedAt ?: JSONObject.NULL)
            .put("apps", JSONArray(rule.apps.filterIsInstance<AppComponent>().map { JSONObject().put("packageName", it.packageName).put("activityName", it.activityName) }))
            .put("packs", JSONArray(rule.packs.filterIsInstance<String>()))
            .put("baselines", JSONArray(rule.baselines.filterIsInstance<BackupWatchState>().map {
                JSONObject().put("packageName", it.packageName).put("activityName", it.activityName).put("iconPackPackage", it.iconPackPackage)
                    .put("lastPackVersionCode", it.lastPackVersionCode).put("lastIconName", it.lastIconName ?: JSONObject.NULL)
                    .put("lastIconHash", it.lastIconHash ?: JSONObject.NULL).put("lastCheckedAt", it.lastCheckedAt)
            }))
            .put("suggestions", JSONArray(rule.suggestions.filterIsInstance<BackupWatchSuggestion>().map { suggestion ->
                JSONObject().put("packageName", suggestion.packageName).put("activityName", suggestion.activityName).put("createdAt", suggestion.createdAt)
                    .put("candidates", JSONArray(suggestion.candidates.map {
                        JSONObject().put("iconPackPackage", it.iconPackPackage).put("drawableName", it.drawableName).put("iconHash", it.iconHash)
                    }))
            }))

        // Mirrors ruleJson. completedAt, lastIconName and lastIconHash are the only fields that
        // may come back null.
        private fun ruleFromJson(j: JSONObject): BackupWatchRule = BackupWatchRule(
            watchAllPacks = j.getBoolean("watchAllPacks"),
            completed = j.getBoolean("completed"),
            createdAt = j.getLong("createdAt"),
            completedAt = if (j.isNull("completedAt")) null else j.getLong("completedAt"),
            apps = objects(j.getJSONArray("apps")).map { AppComponent(it.getString("packageName"), it.getString("activityName")) },
            packs = strings(j.getJSONArray("packs")),
            baselines = objects(j.getJSONArray("baselines")).map {
                BackupWatchState(it.getString("packageName"), it.getString("activityName"), it.getString("iconPackPackage"), it.getLong("lastPackVersionCode"),
                    if (it.isNull("lastIconName")) null else it.getString("lastIconName"),
                    if (it.isNull("lastIconHash")) null else it.getString("lastIconHash"), it.getLong("lastCheckedAt"))
            },
            suggestions = objects(j.getJSONArray("suggestions")).map { s ->
                BackupWatchSuggestion(s.getString("packageName"), s.getString("activityName"), s.getLong("createdAt"),
                    ArrayList(objects(s.getJSONArray("candidates")).map { BackupWatchCandidate(it.getString("iconPackPackage"), it.getString("drawableName"), it.getString("iconHash")) }))
            },
        )
    }
}

/** Writes the content of [file] as the archive entry [name]. */
fun ZipOutputStream.writeFile(name: String, file: File) {
    // The entry gets the file's bytes unchanged. The file stream is closed, but the zip stream
    // stays open for further entries.
    putNextEntry(ZipEntry(name))
    file.inputStream().use { it.copyTo(this) }
    closeEntry()
}

/** Writes [text] as the archive entry [name]. */
fun ZipOutputStream.writeEntry(name: String, text: String) {
    // toByteArray encodes as UTF-8, matching the decodeToString that inspect uses to read entries
    // back.
    putNextEntry(ZipEntry(name))
    write(text.toByteArray())
    closeEntry()
}
