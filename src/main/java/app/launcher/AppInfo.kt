/*
 * Holds one launchable activity's metadata and per-user customizations as an immutable value,
 * where every change produces a new instance through copyWith with the revision raised by one.
 * Sorting goes through a lazily computed, accent-free lower-case name built by LabelProvider case
 * 0. Equality covers package, class and revision, while the hash covers only package and class, so
 * different revisions of one activity share a hash bucket but count as distinct.
 */
package app.launcher

import android.graphics.drawable.Drawable
import app.drawable.Icon
import app.iconpack2.InstalledApplication

class AppInfo(
    val appName: String,
    val packageName: String,
    val className: String,
    val icon: Drawable,
    val userId: Int,
    val userProfile: Icon?,
    val revision: Int,
    val isHidden: Boolean,
    val customTitle: String?,
    val customLabel: String?,
    val sortKey: String?,
    val originalName: String,
    val isInstantApp: Boolean,
    val isEnabled: Boolean,
    val isLocked: Boolean,
    val isDisabled: Boolean,
    val customIcon: Icon?,
    val customIconPath: String?
) : Comparable<AppInfo> {
    /**
     * Computed once, on first access, by LabelProvider case 0, and always a String, so the casts
     * in compareTo hold; for example "Écran" gives "ecran".
     */
    val sortName: Lazy<Any> = lazy(LabelProvider(0, this))
    /**
     * Carries no user id, so the same activity in two profiles yields the same key.
     */
    val componentKey: String = "$packageName/$className"
    override fun compareTo(other: AppInfo): Int {
        // Equal appName values short-circuit to 0 without forcing either lazy sortName; differing
        // names can still compare as 0 when they differ only in accents or case.
        if (appName != other.appName) {
            return ((sortName.value as String).compareTo(other.sortName.value as String))
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Revision takes part, so a copy from copyWith never equals its source even when no other
        // field changed.
        return other is AppInfo &&
            packageName == other.packageName &&
            className == other.className &&
            other.revision == revision
    }

    override fun hashCode(): Int {
        return packageName.hashCode() * 31 + className.hashCode()
    }

    /**
     * appName, packageName, className, icon, userId and originalName always carry over, and
     * revision always rises by one, for example 3 to 4.
     */
    fun copyWith(
        userProfile: Icon? = this.userProfile,
        isHidden: Boolean = this.isHidden,
        customTitle: String? = this.customTitle,
        customLabel: String? = this.customLabel,
        sortKey: String? = this.sortKey,
        isInstantApp: Boolean = this.isInstantApp,
        isEnabled: Boolean = this.isEnabled,
        isLocked: Boolean = this.isLocked,
        isDisabled: Boolean = this.isDisabled,
        customIcon: Icon? = this.customIcon,
        customIconPath: String? = this.customIconPath
    ): AppInfo {
        return AppInfo(
            appName,
            packageName,
            className,
            icon,
            userId,
            userProfile,
            revision + 1,
            isHidden,
            customTitle,
            customLabel,
            sortKey,
            originalName,
            isInstantApp,
            isEnabled,
            isLocked,
            isDisabled,
            customIcon,
            customIconPath
        )
    }

    /**
     * isInstantApp defaults to false rather than the current value, and customIcon defaults to the
     * passed userProfile. customTitle, customLabel and isHidden are kept even when userProfile is
     * null.
     */
    fun copyWithCustomization(
        userProfile: Icon?,
        isInstantApp: Boolean = false,
        sortKey: String? = this.sortKey,
        isEnabled: Boolean = this.isEnabled,
        isLocked: Boolean = this.isLocked,
        isDisabled: Boolean = this.isDisabled,
        customIcon: Icon? = userProfile,
        customIconPath: String? = null
    ): AppInfo {
        // Without a user profile, all customization values are cleared
        return copyWith(
            userProfile = userProfile,
            sortKey = when (userProfile) {
                null -> null
                else -> sortKey
            },
            isInstantApp = isInstantApp,
            isEnabled = when (userProfile) {
                null -> false
                else -> isEnabled
            },
            isLocked = when (userProfile) {
                null -> false
                else -> isLocked
            },
            isDisabled = when (userProfile) {
                null -> false
                else -> isDisabled
            },
            customIcon = when (userProfile) {
                null -> null
                else -> customIcon
            },
            customIconPath = when (userProfile) {
                null -> null
                else -> customIconPath
            }
        )
    }

    fun toComponentKey(): InstalledApplication {
        // Unlike componentKey, this key includes userId, so profiles stay apart.
        return InstalledApplication(packageName, className, userId)
    }

    /**
     * Goes through copyWith, so the revision also increases here.
     */
    fun withCustomLabels(customTitle: String?, customLabel: String?, isHidden: Boolean): AppInfo {
        return copyWith(
            isHidden = isHidden,
            customTitle = customTitle,
            customLabel = customLabel
        )
    }

    companion object {
        /**
         * Matches runs of non-spacing marks, which NFD splits off from their base letters.
         */
        val DIACRITICS: Regex = Regex("\\p{Mn}+")
    }
}
