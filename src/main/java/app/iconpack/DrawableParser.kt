package app.iconpack

import android.content.Context
import android.util.Base64
import android.util.Xml
import app.drawable.BitmapIcon2
import app.drawable.Icon
import app.drawable2.DrawableInflater
import app.iconpack2.DbApplication
import app.imaging.BitmapAlphaUtils
import app.iconpack2.PackRepository
import app.launcher.AppInfo

class DrawableParser(
    val context: Context,
    val iconPackRepository: PackRepository
) {
    private fun decodeIcon(
        timestamp: Long,
        raw: String,
        xml: Boolean,
        adaptive: Boolean
    ): Icon? = runCatching {
        when {
            // An empty string means no stored icon and gives null rather than a failure.
            raw.isEmpty() -> null
            xml -> {
                val xmlParts = XmlElementReader.readElements(
                    Xml.newPullParser().also { parser ->
                        parser.setInput(
                            Base64.decode(raw, Base64.NO_WRAP).inputStream(),
                            "UTF-8"
                        )
                    }
                )

                DrawableInflater.inflate(
                    context.resources,
                    xmlParts,
                    timestamp
                )
            }
            else -> {
                BitmapIcon2(
                    bitmap = BitmapAlphaUtils.decodeBitmap(raw),
                    filterEnabled = adaptive,
                    scale = if (adaptive) 1.5f else 1.0f
                )
            }
        }
    }.getOrNull()

    /**
     * Builds the runtime entry from a stored row. Empty-string fields become null;
     * the row itself is kept on the entry.
     */
    fun buildAppEntry(
        dbApp: DbApplication,
        timestamp: Long
    ): SavedEntry {
        val drawableEntry = decodeIcon(
            timestamp = timestamp,
            raw = dbApp.drawable,
            xml = dbApp.isXml,
            adaptive = dbApp.isAdaptiveIcon
        )

        // With no separate base drawable, the base reuses the main decoded icon instead of
        // decoding it twice.
        val baseEntry = if (dbApp.baseDrawable.isNotEmpty()) {
            decodeIcon(
                timestamp = timestamp,
                raw = dbApp.baseDrawable,
                xml = dbApp.baseIsXml,
                adaptive = dbApp.baseIsAdaptiveIcon
            )
        } else {
            drawableEntry
        }

        // Malformed only when something was stored but nothing decoded; a row with both strings
        // empty is not malformed.
        val malformed = (dbApp.drawable.isNotEmpty() || dbApp.baseDrawable.isNotEmpty()) &&
            drawableEntry == null && baseEntry == null

        return SavedEntry(
            drawableEntry,
            baseEntry,
            dbApp.calendarEnabled,
            dbApp.calendarPrefix.ifEmpty { null },
            dbApp.calendarPackName.ifEmpty { null },
            dbApp.sourcePackName.ifEmpty { null },
            dbApp.isCustomIcon,
            dbApp.isLegacyIcon,
            dbApp.sourceUrl.ifEmpty { null },
            dbApp.isFallbackIcon,
            dbApp,
            malformed
        )
    }

    /**
     * The profile's saved entries by "package/activity", their icons decoded for [timestamp]
     * (CoroutineLoader: AsyncLoadAll, one child coroutine a row).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSaved(profileId: Long, timestamp: Long): Map<String, SavedEntry> =
        CoroutineLoader(this, profileId, timestamp).load() as Map<String, SavedEntry>

    /** Removes the profile's app rows. Blocking: callers run it on the IO dispatcher. */
    fun clearGeneration(profileId: Long) {
        iconPackRepository.appDao.delete(profileId)
    }

    /**
     * Stores the profile's app rows in place of the ones it had, in one transaction ([CacheDiff]).
     * Callers run it on the IO dispatcher.
     */
    suspend fun persist(apps: List<AppInfo>, rows: Collection<DbApplication>, profileId: Long) =
        CacheDiff(apps, rows, this, profileId).diff()

    /** Records the icons the profile's installed pack was built with, from its saved rows (PackRefreshAction, after an install). */
    suspend fun syncDockCache(profileId: Long) = SyncCacheEntries(this, profileId).sync()
}
