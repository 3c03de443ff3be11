/*
 * Gathers launchable activities from every user profile through LauncherApps, converts each one to
 * an AppInfo in parallel on the Default dispatcher within the caller's scope, and suspends until
 * all are done. Duplicates are then dropped while load order is kept.
 */
package app.launcher

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.os.UserHandle
import android.os.UserManager
import app.typeface.creator.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AppListLoader(private val contextHolder: ContextHolder) {
    suspend fun load(scope: CoroutineScope): Array<AppInfo> {
        val context: Context = contextHolder.context as Context
        // "user" and "launcherapps" are the values of Context.USER_SERVICE and
        // Context.LAUNCHER_APPS_SERVICE.
        val userManager: UserManager = context.getSystemService("user") as UserManager
        val launcherApps: LauncherApps =
            context.getSystemService("launcherapps") as LauncherApps
        val userProfiles: MutableList<UserHandle> = userManager.getUserProfiles()
        val arrayList = ArrayList<LauncherActivityInfo>()
        // Collect launchable activities of every user profile
        for (userProfile in userProfiles) {
            // A null package name asks for every launchable activity of that profile.
            val activityList: List<LauncherActivityInfo> = launcherApps.getActivityList(null, userProfile)
            arrayList.addAll(activityList)
        }
        val arrayList2 = ArrayList<Deferred<AppInfo>>(arrayList.size)
        for (it in arrayList) {
            arrayList2.add(scope.async(Dispatchers.Default) {
                loadAppInfo(it, contextHolder)
            })
        }
        // If any conversion fails, awaitAll throws that failure, and load returns nothing.
        val awaitAll: List<AppInfo> = arrayList2.awaitAll()
        // Deduplication uses AppInfo.equals, so entries with the same package, class and revision
        // from different profiles collapse to the first one.
        val linkedHashSet: MutableSet<AppInfo> = LinkedHashSet<AppInfo>()
        linkedHashSet.addAll(awaitAll)
        return linkedHashSet.toTypedArray<AppInfo>()
    }
}
