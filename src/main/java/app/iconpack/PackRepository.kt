/*
 * Tracks which icon pack profile is selected and keeps each pack's entry in packStore in step with
 * the DataStore settings. The selected id is held in Compose long state, set by
 * restoreSelectedPack at startup and by selectPack after that. Preferences go to the live settings
 * for the selected pack and into a JSON snapshot for any other pack. Most methods load an entry by
 * id and return without change when it is missing.
 */
package app.iconpack

import android.content.Context
import androidx.compose.runtime.mutableLongStateOf
import app.dao.WatchRuleRepository
import app.iconpack2.AppSettings
import app.iconpack2.runIn
import app.main.getDataStore2
import app.prefs.PreferenceKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PackRepository(
    val context: Context,
    val packStore: app.iconpack2.PackRepository,
) {
    val settingsStore = getDataStore2(context)
    /**
     * Starts at pack 1 and holds it until restoreSelectedPack resolves the stored id.
     */
    // Its getter has a name of its own: Java then sees one getSelectedPackId, the fun's long.
    @get:JvmName("getSelectedPackIdState")
    val selectedPackId = mutableLongStateOf(1L)

    /**
     * Deletes the entry on the IO dispatcher first, then the watch rules for the same profile id.
     */
    suspend fun scheduleRefresh(profileId: Long) {
        withContext(Dispatchers.IO) {
            packStore.deleteEntry(profileId)
        }
        WatchRuleRepository(context).deleteRulesForProfile(profileId)
    }

    fun getSelectedPackId(): Long = selectedPackId.longValue

    suspend fun setPackEnabled(profileId: Long, enabled: Boolean) {
        val entry = packStore.loadEntry(profileId) ?: return
        // The enabled value is stored as hasUnbuiltChanges.
        packStore.saveItem(entry.copy(hasUnbuiltChanges = enabled))
    }

    suspend fun isPackPresent(profileId: Long): Boolean =
        packStore.loadEntry(profileId) != null

    suspend fun storeEntryWithMeta(profileId: Long, preferences: PreferenceKeys) {
        // The selected pack writes to the live settings; any other pack updates its stored
        // snapshot.
        if (profileId == getSelectedPackId()) {
            AppSettings.persist(settingsStore, preferences)
            return
        }

        val entry = packStore.loadEntry(profileId) ?: return
        // A snapshot that is not valid JSON becomes an empty object, so only the two keys below
        // remain.
        val json = runCatching { JSONObject(entry.prefsSnapshot) }
            .getOrElse { JSONObject() }

        // DEFAULT_MODE's ordinal is passed as the fallback int.
        json.put(AppSettings.KEY_A.name, AppSettings.getInt(preferences, AppSettings.KEY_A, AppSettings.DEFAULT_MODE.ordinal))
        json.put(AppSettings.KEY_D.name, AppSettings.getString(preferences, AppSettings.KEY_D))

        packStore.saveItem(entry.copy(prefsSnapshot = json.toString()))
    }

    suspend fun restoreSelectedPack() {
        withContext(Dispatchers.IO) {
            // Makes sure a default row exists before the stored id is checked against packStore.
            packStore.insertDefault()
        }

        val settings = settingsStore.data.first()
        val storedPackIds = settings[AppSettings.SELECTED_PACK_KEY] ?: 1L
        // Example: stored id 5 with no entry resolves to 1, and an unset key also gives 1.
        val resolvedPackId = if (packStore.loadEntry(storedPackIds) != null) storedPackIds else 1L
        selectedPackId.longValue = resolvedPackId

        // The key is rewritten only when the stored id was replaced, so the settings and the state
        // agree again.
        if (getSelectedPackId() != storedPackIds) {
            settingsStore.runIn {
                this[AppSettings.SELECTED_PACK_KEY] = 1L
            }
        }
    }

    suspend fun updateFlag(value: Boolean) {
        val profileId = getSelectedPackId()
        val entry = packStore.loadEntry(profileId) ?: return
        packStore.saveItem(entry.copy(hideMissingPackWarning = value))
    }

    suspend fun selectPack(profileId: Long): Boolean {
        // Returns false for the pack that is already selected or for a missing target, and leaves
        // the settings unchanged.
        if (profileId == getSelectedPackId()) return false

        val target = packStore.loadEntry(profileId) ?: return false
        val previous = packStore.loadEntry(getSelectedPackId())

        // The preserve flag is set only when the dynamic calendar icon is on, is not applied to
        // all packs, and the previous pack exists with no unbuilt changes.
        AppSettings.updateSetting(settingsStore, target.prefsSnapshot, profileId, { prefs ->
            if (prefs[AppSettings.DYNAMIC_CALENDAR_ICON_ENABLED_KEY] == true &&
                prefs[AppSettings.DYNAMIC_CALENDAR_ICON_APPLY_ALL_PACKS_KEY] != true &&
                previous?.hasUnbuiltChanges == false
            ) {
                prefs[AppSettings.PRESERVE_THIRD_PARTY_CHANGES_KEY] = true
            }
        })
        // The state changes only after the settings update has returned.
        selectedPackId.longValue = profileId
        return true
    }

    suspend fun updatePackInfo(profileId: Long, name: String, version: String, developer: String) {
        val entry = packStore.loadEntry(profileId) ?: return
        // version is stored in description, and developer in packLabel.
        packStore.saveItem(entry.copy(name = name, description = version, packLabel = developer))
    }
}
