/*
 * Adapts the values flowing to delegate, with switchIndex picking one conversion: reading a
 * setting from PreferenceKeys, unwrapping a ReadResult, or mapping ResolvedApp rows to EffectItem.
 * Each emit casts value to the type its mode expects and forwards at most one result.
 */
package app.flow2

import android.net.Uri
import app.effect.EffectItem
import app.effect.PrefsSnapshot
import app.effect.TimeRange
import app.iconpack2.AppSettings
import app.prefs.PreferenceKeys
import app.typeface.creator.ResolvedApp
import app.util.calcNo
import java.util.HashSet
import java.util.UUID
import app.store.ReadEmpty
import app.store.ReadFailure
import app.store.ReadOther
import app.store.ReadResult
import app.store.ReadSuccess

/**
 * Converts each value according to [switchIndex] before passing it on to [delegate].
 */
class SuspendMapper(private val delegate: FlowCollector<Any?>, private val switchIndex: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> {
                // Only non-null values are forwarded.
                if (value != null) delegate.emit(value)
            }
            1 -> {
                // A null value falls back to 24 * 60 = 1440 before adjustInterval.
                delegate.emit(AppSettings.adjustInterval((value as Int?) ?: 24 * 60))
            }
            2 -> {
                delegate.emit(AppSettings.toDelaySeconds(AppSettings.readInt(value as PreferenceKeys, AppSettings.DELAY_KEY, 0)))
            }
            3 -> {
                val str = AppSettings.readString(value as PreferenceKeys, AppSettings.ICON_URI_KEY)
                // An empty stored string emits null rather than parsing an empty Uri.
                delegate.emit(if (str.isNotEmpty()) Uri.parse(str) else null)
            }
            4 -> {
                // A missing key emits 0L.
                delegate.emit((value as PreferenceKeys).get(AppSettings.DURATION_KEY) ?: 0L)
            }
            5 -> {
                val item = (value as List<EffectItem>).firstOrNull { item -> item.type == 1 }
                // Only delays from 1 to Long.MAX_VALUE - 1 pass through: 5000 is emitted, while 0,
                // negatives or Long.MAX_VALUE become null, as does having no type-1 item.
                delegate.emit(item?.delay?.let { ms -> if (ms in 1..<Long.MAX_VALUE) ms else null })
            }
            6 -> {
                delegate.emit(AppSettings.readBoolean(value as PreferenceKeys, AppSettings.ENABLED_KEY, false))
            }
            7 -> {
                // A failure rethrows its stored error and a success emits its value; empty or
                // other results throw IllegalStateException.
                delegate.emit(
                    when (val result = value as ReadResult) {
                        is ReadFailure -> throw result.error
                        is ReadSuccess -> result.value
                        is ReadEmpty, is ReadOther -> throw IllegalStateException(
                            "This is a bug in DataStore. " +
                                    "Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?" +
                                    "component=907884&template=1466542"
                        )
                    }
                )
            }
            else -> {
                // Builds one EffectItem per app, using the first state, or PrefsSnapshot.EMPTY
                // when states is empty.
                delegate.emit((value as List<ResolvedApp>).map { app ->
                    val snapshot = app.states.firstOrNull() ?: PrefsSnapshot.EMPTY
                    // UUID.fromString throws on a malformed id, and a zero periodMs yields no
                    // TimeRange. Only type 1 computes a value through calcNo, where the first flag
                    // reduces to attempts > 0; other types get Long.MAX_VALUE.
                    EffectItem(UUID.fromString(app.id), app.type, HashSet(app.tags), app.output, snapshot, app.attempts, app.priority, app.options, app.start,
                        app.periodMs.takeIf { period -> period != 0L }?.let { period ->
                            TimeRange(period, app.flexMs)
                        },
                        app.run { if (type == 1) calcNo(type == 1 && attempts > 0, attempts, backoffMode, backoffDelayMs, enqueuedAt, periodCount, periodMs != 0L, start, flexMs, periodMs, nextRunOverride) else Long.MAX_VALUE }, app.extra
                    )
                })
            }
        }
    }
}
