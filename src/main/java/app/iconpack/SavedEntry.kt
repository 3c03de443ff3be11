/*
 * Pairs one app's DbApplication row with its resolved icon, its base icon, calendar settings,
 * source details and flags for custom, legacy, fallback and failed decoding.
 */
package app.iconpack

import app.drawable.Icon
import app.iconpack2.DbApplication

data class SavedEntry(
    val icon: Icon?,
    val baseIcon: Icon?,
    val calendarEnabled: Boolean,
    val calendarPrefix: String?,
    val calendarPackName: String?,
    val sourcePackName: String?,
    val isCustom: Boolean,
    val isLegacy: Boolean,
    val sourceUrl: String?,
    val isFallback: Boolean,
    val row: DbApplication,
    val decodeFailed: Boolean,
)
