/*
 * Exports every profile with its apps and watch rules, plus preferences, pack labels and presets,
 * as a ZIP written to the caller's stream. export first stores a fresh preference snapshot on the
 * selected profile, so the backup carries the current settings. It then groups apps and rules by
 * profile id, converts preferences to type-tagged values, and writes manifest.json, data.json, the
 * optional keystore files and the uploaded images. The stream is opened only at the zip step, and
 * use closes it whether writing succeeds or fails.
 */
package app.backup

import app.iconpack2.AppSettings
import app.main.getDataStore2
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
    private val context: ProfileRepository,
    private val outputStreamProvider: OutputStreamProvider,
) {

    suspend fun export() {
        // 1. Snapshot current live profile.
        val entryDao = context.packRepository
        val prefs = AppSettings.load(context.context.getDataStore2())
        // Without a saved selection, profile id 1 is treated as the live profile.
        val currentProfileId = prefs[AppSettings.SELECTED_PACK_KEY] ?: 1L
        // If no entry exists for that id, the snapshot step is skipped without error.
        entryDao.loadEntry(currentProfileId)?.let { existing ->
            entryDao.saveItem(
                existing.copy(
                    prefsSnapshot = AppSettings.snapshot(prefs),
                ),
            )
        }

        // 2. Assemble data.
        val allApps = entryDao.loadApps()
        val appsByProfile = allApps.groupBy { it.profileId }
        // Active and completed rules are combined into one list, so both kinds reach the backup.
        val allRuleDetails = context.watchRuleRepository.dao.let { it.getActiveRules() + it.getCompletedRules() }
        val rulesByProfile = allRuleDetails.groupBy { it.rule.profileId }
        // orEmpty gives profiles with no apps or rules empty lists. Apps or rules whose profileId
        // matches no loaded profile are left out.
        val entries = entryDao.loadProfiles()
            .map { entry ->
                BackupProfile(
                    profile = entry,
                    icons = appsByProfile[entry.id].orEmpty(),
                    watchRules = rulesByProfile[entry.id]
                        .orEmpty()
                        .map { context.toRuleRecord(it) },
                )
            }

        // Keys in excludedKeys are dropped. Values that toTyped cannot map also disappear, because
        // mapNotNull discards their null result.
        val prefsMap = prefs.asMap()
            .filterNot { it.key.name in ProfileRepository.excludedKeys }
            .mapNotNull { (key, value) -> value.toTyped()?.let { key.name to it } }
            .toMap()

        // Blank source pack names are skipped, and the set asks for each pack only once.
        val packLabels = context.loadPackLabels(
            allApps.mapNotNull { it.sourcePackName.takeIf(String::isNotEmpty) }.toSet(),
        )

        // Both preset loads run on the IO dispatcher.
        val colorPresets =
            withContext(Dispatchers.IO) { entryDao.loadColorPresets() }
                .map { BackupColorPreset(it.name, it.style, it.createdAt) }
        val modifierPresets =
            withContext(Dispatchers.IO) { entryDao.loadModifierPresets() }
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
            profiles = entries,
            prefs = prefsMap,
            packLabels = packLabels,
            colorPresets = colorPresets,
            modifierPresets = modifierPresets,
        )

        // 3. Zip.
        ZipOutputStream(outputStreamProvider().buffered()).use { zip ->
            zip.writeEntry("manifest.json", context.manifestJson("backup"))
            zip.writeEntry("data.json", ProfileRepository.toJson(data))

            // The keystore and its password file are each copied under keystore/ only if they
            // exist in filesDir.
            val zalmerenKs = context.context.filesDir.resolve("renkinpack.keystore").takeIf(File::exists)
            if (zalmerenKs != null) {
                zip.writeFile("keystore/renkinpack.keystore", zalmerenKs)
            }
            val zalmerenPwd = context.context.filesDir.resolve("renkinpack.keystore.pwd").takeIf { it.exists() }
            if (zalmerenPwd != null) {
                zip.writeFile("keystore/renkinpack.keystore.pwd", zalmerenPwd)
            }

            FileUtils.listUploadedImages(context.context).forEach { file ->
                zip.writeFile("uploads/${file.name}", file)
            }
        }
    }

    /**
     * Maps each preference value to a type tag for restore. In a Set, non-String members are
     * dropped, so {"a", 3} becomes {"a"}.
     */
    private fun Any.toTyped(): BackupPref? = when (this) {
        is Boolean -> BackupPref("bool", this)
        is Int -> BackupPref("int", this)
        is Long -> BackupPref("long", this)
        is Float -> BackupPref("float", this)
        is Double -> BackupPref("double", this)
        is String -> BackupPref("string", this)
        is Set<*> -> BackupPref("stringSet", mapNotNull { it as? String }.toSet())
        else -> null
    }
}
