package app.iconpack

import app.codec.IconHelper
import app.iconpack2.BuiltIcon
import app.iconpack2.ClearAndInsertItems
import app.iconpack2.DbApplication
import app.iconpack2.DeleteAndInsertItems
import app.iconpack2.PackRepository

/**
 * The hash of the icon state a row stores (both drawables, their forms and the source and
 * calendar fields), so a row changed since its icon was built gives a different hash.
 */
fun hashOf(entry: DbApplication): String = IconHelper.sha256Hex(
    listOf(
        entry.packageName, entry.activityName, entry.isAdaptiveIcon, entry.isXml, entry.drawable,
        entry.calendarEnabled, entry.calendarPrefix, entry.calendarPackName, entry.sourcePackName,
        entry.sourceDrawableName, entry.isCustomIcon, entry.isLegacyIcon, entry.baseDrawable,
        entry.baseIsAdaptiveIcon, entry.baseIsXml, entry.sourceUrl, entry.isFallbackIcon,
    ).joinToString("\u0000")
)

/** A row's "package/activity" key with its saved entry, the icons decoded for timestamp. */
fun loadAppIcon(entry: DbApplication, cache: DrawableParser, timestamp: Long): Pair<Any?, Any?> =
    "${entry.packageName}/${entry.activityName}" to cache.buildAppEntry(entry, timestamp)

/** The icons stored as built for the profile. */
suspend fun loadBuiltIcons(profileId: Long, repository: PackRepository): List<BuiltIcon> =
    repository.loadBuiltKeys(profileId)

/** Replaces the profile's built icons with items. */
@Suppress("UNCHECKED_CAST")
suspend fun deleteAndInsertItems(repository: PackRepository, profileId: Long, items: List<BuiltIcon>) {
    (DeleteAndInsertItems(repository, profileId, ArrayList(items), null) as suspend () -> Unit).invoke()
}

/** Replaces the profile's app rows with items. */
@Suppress("UNCHECKED_CAST")
suspend fun clearAndInsertItems(repository: PackRepository, profileId: Long, items: List<DbApplication>) {
    (ClearAndInsertItems(repository, profileId, ArrayList(items), null) as suspend () -> Unit).invoke()
}
