/*
 * Icon pack package, name, version, icon id and Material You flag, with the flag also readable
 * through an is-prefixed getter.
 */
package app.iconpack2

data class IconPack(
	val packageName: String,
	val applicationName: String,
	val versionCode: Long,
	val versionName: String,
	val iconID: Int,
	val changesWithMaterialYouColors: Boolean
) {
	val isChangesWithMaterialYouColors: Boolean get() = changesWithMaterialYouColors
}
