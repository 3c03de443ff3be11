package app.backup

import app.dao.WatchRuleDetail
import app.iconpack2.AppSettings
import app.iconpack2.ColorPresetsLoader
import app.iconpack2.ModifierPresetsLoader
import app.main.getDataStore2
import app.ui2.ShapePaths
import app.work.BackupJson
import app.work.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipOutputStream

/**
 * Writes a backup ZIP to the stream supplied by [OutputStreamProvider].
 *
 * Before serialising, the selected profile's [AppSettings] preferences are
 * snapshotted into its entry.
 */
class BackupExporter(
    private val context: PackContext,
    private val outputStreamProvider: OutputStreamProvider,
) {

    suspend fun export() {
        // 1. Snapshot current live profile.
        val entryDao = context.repository
        val prefs = AppSettings.load(context.context.getDataStore2())
        // With no stored selection, profile 1 is treated as current.
        val currentProfileId = prefs[AppSettings.SELECTED_PACK_KEY] ?: 1L
        // The snapshot is saved before entries are reloaded below, so the exported entry carries
        // the live preferences; a missing entry skips the snapshot.
        entryDao.loadEntry(currentProfileId)?.let { existing ->
            entryDao.saveItem(
                existing.copy(
                    prefsSnapshot = AppSettings.snapshot(prefs),
                ),
            )
        }

        // 2. Assemble data.
        val allApps = entryDao.loadApps()
        // Apps and rules are grouped once by profile id; profiles with none get empty lists via
        // orEmpty.
        val appsByProfile = allApps.groupBy { it.profileId }
        val allRuleDetails = context.watchRules.dao.loadRuleDetails()
        val rulesByProfile = allRuleDetails.groupBy { it.rule.profileId }
        val entries = entryDao.loadEntries()
            .map { entry ->
                ProfileWithRules(
                    profile = entry,
                    items = appsByProfile[entry.id].orEmpty(),
                    rules = rulesByProfile[entry.id]
                        .orEmpty()
                        .map { toBackup(it) },
                )
            }

        // Keys listed in EXCLUDED_PREFERENCE_KEYS never reach the backup, and values whose type
        // toTyped cannot tag are silently omitted.
        val prefsMap = prefs.asMap()
            .filterNot { it.key.name in BackupData.EXCLUDED_PREFERENCE_KEYS }
            .mapNotNull { (key, value) -> value.toTyped()?.let { key.name to it } }
            .toMap()

        // Empty source pack names are filtered out and duplicates collapse through the set.
        val packLabels = value(
            context,
            allApps.mapNotNull { it.sourcePackName.takeIf(String::isNotEmpty) }.toSet(),
        )

        val colorPresets =
            withContext(Dispatchers.IO) { ColorPresetsLoader(entryDao).run() }
                .map { BackupColorPreset(it.name, it.style, it.createdAt) }
        val modifierPresets =
            withContext(Dispatchers.IO) { ModifierPresetsLoader(entryDao).run() }
                .map {
                    BackupModifierPreset(
                        schemaVersion = it.schemaVersion,
                        createdAt = it.createdAt,
                        lastUsedAt = it.lastUsedAt,
                        name = it.name,
                        payload = it.payload,
                    )
                }

        val data = BackupData(
            entries = entries,
            preferences = prefsMap,
            displayLabelOverrides = packLabels,
            colorPresets = colorPresets,
            modifierPresets = modifierPresets,
        )

        // 3. Zip.
        ZipOutputStream(outputStreamProvider().buffered()).use { zip ->
            ShapePaths.writeEntry(zip, "manifest.json", pack(context, kind = "backup"))
            // Written after manifest.json, so the manifest is the first entry in the archive.
            ShapePaths.writeEntry(zip, "data.json", BackupJson.encode(data))

            // Each keystore file is added only if it exists, so a backup may hold neither, one or
            // both.
            val zalmerenKs = context.context.filesDir.resolve("renkinpack.keystore").takeIf(File::exists)
            if (zalmerenKs != null) {
                ShapePaths.writeFile(zip, "keystore/renkinpack.keystore", zalmerenKs)
            }
            val zalmerenPwd = context.context.filesDir.resolve("renkinpack.keystore.pwd").takeIf { it.exists() }
            if (zalmerenPwd != null) {
                ShapePaths.writeFile(zip, "keystore/renkinpack.keystore.pwd", zalmerenPwd)
            }

            // Uploads are stored by bare file name, so two files sharing a name would produce
            // duplicate entry paths.
            FileUtils.listUploadedImages(context.context).forEach { file ->
                ShapePaths.writeFile(zip, "uploads/${file.name}", file)
            }
        }
    }

    /**
     * Maps each stored preference value to a tagged form; unsupported types yield null and are
     * dropped, and non-String members of a set are discarded.
     */
    private fun Any.toTyped(): TypedPreference? = when (this) {
        is Boolean -> TypedPreference("bool", this)
        is Int -> TypedPreference("int", this)
        is Long -> TypedPreference("long", this)
        is Float -> TypedPreference("float", this)
        is Double -> TypedPreference("double", this)
        is String -> TypedPreference("string", this)
        is Set<*> -> TypedPreference("stringSet", mapNotNull { it as? String }.toSet())
        else -> null
    }

    /**
     * ruleSetId is written as 0 for every rule, so the exported value never carries the source
     * rule set id.
     */
    private suspend fun toBackup(entity: WatchRuleDetail): BackupWatchRuleDetail = BackupWatchRuleDetail(
        rule = BackupWatchRuleEntity(profileId = entity.rule.profileId, workProfileSerial = entity.rule.workProfileSerial),
        rules = entity.rules.map { r ->
            BackupLabelRuleEntity(
                ruleSetId = 0,
                orderIndex = r.orderIndex,
                mode = r.mode,
                pattern = r.pattern,
                targetPackageName = r.targetPackageName,
                targetActivityName = r.targetActivityName,
                extra = r.extra,
            )
        },
    )
}
