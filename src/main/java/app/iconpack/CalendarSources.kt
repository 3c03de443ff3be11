package app.iconpack

import android.graphics.drawable.Drawable
import app.iconpack2.InstalledApplication

/** An app whose pack icon is a calendar: the icon pack and the drawable prefix its days come from. */
data class CalendarSelection(val application: InstalledApplication, val sourcePack: String, val sourcePrefix: String)

/** One calendar source: a pack and the prefix of its day drawables. */
data class CalendarSourceKey(val pack: String, val prefix: String)

/**
 * The calendars of a pack build: the prefix each app's calendar gets in the built pack
 * (zalmeren_calendar_N_), and the day drawables by their name in the built pack.
 */
class CalendarSourceMap(val appNames: Map<InstalledApplication, String>, val eventNames: Map<String, Drawable>)
