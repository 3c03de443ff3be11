/*
 * Overwrites each boolean, int and string setting in AppSettings from the same-named field of a
 * JSON snapshot, removing keys whose value is absent or mistyped, then records the timestamp.
 */
package app.iconpack2

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONObject

suspend fun MutablePreferences.applySnapshot(snapshot: String, timestamp: Long) {
    // Unparseable JSON acts as an empty object, clearing every listed key.
    val root = runCatching { JSONObject(snapshot) }.getOrDefault(JSONObject())
    for (key in AppSettings.booleanKeys) {
        val value = root.opt(key.name)
        if (value is Boolean) set(key, value) else remove(key)
    }
    for (key in AppSettings.intKeys) {
        val value = when (val raw = root.opt(key.name)) {
            is Int -> raw
            is Long -> raw.takeIf { it in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong() }?.toInt()
            else -> null
        }
        if (value != null) set(key, value) else remove(key)
    }
    for (key in AppSettings.stringKeys) {
        val value = root.opt(key.name)
        if (value is String) set(key, value) else remove(key)
    }
    set(AppSettings.timestampKey, timestamp)
}
