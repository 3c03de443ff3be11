/*
 * Wraps one of two setups, chosen by constructor. Kind 0 holds a database together with a TagDao
 * and a DeleteStatement built on it. Kind 2 holds the application context, its PackageManager and
 * a content URI for an installer APK. loadAppIcon and installerActivities cast helper to
 * PackageManager, and installerActivities also casts target to Uri, so they work on the kind 2
 * form.
 */
package app.iconpack2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl

/**
 * Holder whose [kind] tells which constructor built it and therefore what
 * [owner], [helper] and [target] contain.
 */
class TypedHolder {
    /**
     * Set to 0 by the database constructor and to 2 by the application constructor.
     */
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField var target: Any? = null
    @JvmField var helper: Any? = null

    constructor(database: ZalmerenPackDatabase_Impl) {
        kind = 0
        owner = database
        helper = TagDao(database, 0)
        target = DeleteStatement(database, 0)
    }

    /**
     * Renders the package's application icon as a 96×96 bitmap. Any failure, such as an unknown
     * package name, yields null instead of throwing.
     */
    fun loadAppIcon(packageName: String): Bitmap? {
        val result = runCatching {
            val applicationIcon = (helper as PackageManager).getApplicationIcon(packageName)
            applicationIcon.toBitmap(96, 96)
        }
        return result.getOrNull()
    }

    fun installerActivities(): List<ResolveInfo> {
        val intent = Intent("android.intent.action.VIEW")
        intent.setDataAndType(target as Uri, "application/vnd.android.package-archive")
        // Flag 1 grants the chosen activity read access to the URI. Flag 65536 limits the query to
        // activities that accept the default category.
        intent.addFlags(1)
        val list = (helper as PackageManager).queryIntentActivities(intent, 65536)
        return list
    }

    constructor(application: Application) {
        kind = 2
        owner = application.applicationContext
        helper = (owner as Context).packageManager
        // The authority is the app's package name followed by .fileProvider, so it differs for
        // each installed package name.
        target = Uri.parse("content://" + (owner as Context).packageName + ".fileProvider/installer-picker.apk")
    }
}
