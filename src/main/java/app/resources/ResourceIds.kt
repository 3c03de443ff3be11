package app.resources

import android.content.res.Resources

/** The id of resource [name] of [type] in [packageName], or 0 when there is none. */
fun Resources.getResourceId(name: String, type: String, packageName: String): Int =
    getIdentifier(name, type, packageName)
