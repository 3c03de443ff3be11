/*
 * Maps each item, which must be a ResolveInfo, to a value chosen by kind. Kind 0 tests whether the
 * activity belongs to a package other than the owner context's own. Kind 1 tests whether that
 * package requests an install-packages permission. Any other kind builds an available external
 * InstallerOption from the activity's component, label and icon.
 */
package app.iconpack

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.iconpack2.InstallMethod
import app.iconpack2.TypedHolder

class InstallerCandidateMapper(
    private val owner: TypedHolder,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Any item that is not a ResolveInfo, null included, throws ClassCastException here.
        val info = (item as ResolveInfo)
        return when (kind) {
            // This is true only when the activity lies outside the owner context's package.
            0 -> info.activityInfo.packageName != (owner.owner as Context).packageName
            1 -> {
                // A failed package lookup or a null permission array becomes an empty list, so the
                // result is false.
                val requestedPermissions = runCatching {
                    (owner.helper as PackageManager).getPackageInfo(
                        info.activityInfo.packageName,
                        PackageManager.GET_PERMISSIONS
                    ).requestedPermissions
                }.getOrNull().orEmpty()
                requestedPermissions.any { permission ->
                    permission ==
                            "android.permission.REQUEST_INSTALL_PACKAGES" || permission == "android.permission.INSTALL_PACKAGES"
                }
            }
            else -> InstallerOption(
                selection = InstallerSelection(
                    method = InstallMethod.EXTERNAL,
                    externalComponent = ComponentName(
                        info.activityInfo.packageName,
                        info.activityInfo.name,
                    ).flattenToString(),
                ),
                label = info.loadLabel((owner.helper as PackageManager)).toString(),
                description = info.activityInfo.packageName,
                icon = owner.loadAppIcon(info.activityInfo.packageName),
                available = true,
            )
        }
    }
}
