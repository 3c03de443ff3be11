/*
 * Turns the current app list into database rows for one profile timestamp, then rewrites the
 * stored rows in a single transaction. Stored rows whose package/activity key matches no new row
 * are carried over, so the write holds the new rows plus the old rows they do not replace.
 */
package app.iconpack

import androidx.room.withTransaction
import app.drawable.BitmapIcon2
import app.iconpack2.DbApplication as ApplicationEntry
import app.launcher.AppInfo

class CacheDiff(
    private val apps: List<AppInfo>,
    private val existing: Collection<ApplicationEntry>,
    private val cache: DrawableParser,
    private val timestamp: Long,
) {
    suspend fun diff() {
        val entries = apps.mapNotNull { app ->
            val up = app.userProfile
            // An app with no user profile is skipped unless it is hidden; a hidden app without a
            // profile still gets a row, with an empty drawable and both drawable flags false.
            if (up == null && !app.isHidden) return@mapNotNull null
            // A custom icon takes precedence over the profile for the base drawable fields.
            val baseIcon = app.customIcon ?: up
            ApplicationEntry(
                packageName = app.packageName,
                activityName = app.className,
                isAdaptiveIcon = up?.isFilterEnabled() ?: false,
                isXml = up != null && up !is BitmapIcon2,
                drawable = up?.encode() ?: "",
                calendarEnabled = app.isHidden,
                calendarPrefix = app.customTitle ?: "",
                calendarPackName = app.customLabel ?: "",
                sourcePackName = app.sortKey ?: "",
                profileId = timestamp,
                sourceDrawableName = "",
                isCustomIcon = app.isInstantApp,
                isLegacyIcon = app.isLocked,
                baseDrawable = baseIcon?.encode() ?: "",
                baseIsAdaptiveIcon = baseIcon?.isFilterEnabled() ?: false,
                baseIsXml = baseIcon != null && baseIcon !is BitmapIcon2,
                sourceUrl = app.customIconPath ?: "",
                isFallbackIcon = app.isDisabled,
            )
        }

        // Keys take the form "package/activity"; for example, an existing row for com.a/.Main is
        // dropped when a new row has that same key, because the new row replaces it.
        val comps = entries.mapTo(LinkedHashSet<Any>()) { "${it.packageName}/${it.activityName}" }
        val diffed = existing.filterNot { "${it.packageName}/${it.activityName}" in comps }

        cache.iconPackRepository.database.withTransaction {
            clearAndInsertItems(cache.iconPackRepository, timestamp, entries + diffed)
        }
    }
}
