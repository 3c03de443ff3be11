/*
 * Exports a single profile as a zip holding a manifest and a data file. For the active profile,
 * the current settings are first saved into the stored profile. The profile is then reloaded
 * together with its apps, unfinished watch rules and pack labels, and missing drawable names are
 * filled in by lookup. The data is written with empty prefs and presets.
 */
package app.backup

import app.iconpack2.AppSettings
import app.iconpack2.InstalledApplication
import app.main.getDataStore2
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.zip.ZipOutputStream

class ProfileZipExporter(
    private val repository: ProfileRepository,
    private val profileId: Long,
    private val outputStreamProvider: OutputStreamProvider
) {
    suspend fun export() {
        val prefs = AppSettings.load(repository.context.getDataStore2())
        // With no selected pack stored, profile 1 is treated as active.
        val activeProfileId = prefs[AppSettings.SELECTED_PACK_KEY] ?: 1L
        // The active profile gets the current settings stored before it is exported
        if (profileId == activeProfileId) {
            repository.packRepository.loadEntry(profileId)?.let {
                repository.packRepository.saveItem(
                    it.copy(
                        prefsSnapshot = AppSettings.snapshot(prefs)
                    )
                )
            }
        }
        // The profile is loaded after the save above, so the export carries the fresh snapshot. An
        // unknown id throws here.
        val profile = repository.packRepository.loadEntry(profileId)
            ?: throw IOException("Profile $profileId does not exist")
        val rawApps = repository.packRepository.loadApps(profileId)
        // Only rules that belong to this profile and are not completed are kept.
        val watchStates = repository.watchRuleRepository.dao.getActiveRules().filter {
            it.rule.profileId == profileId && !it.rule.completed
        }
        val rules = watchStates.map { repository.toRuleRecord(it) }
        val labels = repository.loadPackLabels(
            rawApps.map { it.sourcePackName }.filter { it.isNotEmpty() }.toSet()
        )
        val apps = rawApps.map { app ->
            if (app.sourcePackName.isEmpty() || app.sourceDrawableName.isNotEmpty()) return@map app
            val version = runCatching {
                repository.iconPackReader.findDrawable(
                    app.sourcePackName,
                    InstalledApplication(app.packageName, app.activityName, 0)
                )
            }.getOrNull() ?: ""
            app.copy(sourceDrawableName = version)
        }
        val data = BackupData(
            profiles = listOf(BackupProfile(profile, apps, rules)),
            prefs = emptyMap(),
            packLabels = labels,
            modifierPresets = emptyList(),
            colorPresets = emptyList()
        )
        // The stream is wrapped only when it is not already buffered.
        val output = outputStreamProvider.invoke().let {
            if (it is BufferedOutputStream) it else BufferedOutputStream(it)
        }
        // Closing the zip at the end of use finishes the archive and also closes the underlying
        // stream.
        ZipOutputStream(output).use { zip ->
            zip.writeEntry("manifest.json", repository.manifestJson("profile"))
            zip.writeEntry("data.json", ProfileRepository.toJson(data))
        }
    }
}
