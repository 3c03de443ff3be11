/*
 * Immutable value for one stored app row: package and activity, chosen drawable, calendar
 * settings, source pack, owning profile id and flags for the kind of icon.
 */
package app.iconpack2

data class DbApplication(
	val packageName: String,
	val activityName: String,
	val isAdaptiveIcon: Boolean,
	val isXml: Boolean,
	val drawable: String,
	val calendarEnabled: Boolean,
	val calendarPrefix: String,
	val calendarPackName: String,
	val sourcePackName: String,
	val profileId: Long,
	val sourceDrawableName: String,
	val isCustomIcon: Boolean,
	val isLegacyIcon: Boolean,
	val baseDrawable: String,
	val baseIsAdaptiveIcon: Boolean,
	val baseIsXml: Boolean,
	val sourceUrl: String,
	val isFallbackIcon: Boolean,
)
