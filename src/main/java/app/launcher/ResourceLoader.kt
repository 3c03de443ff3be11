/*
 * Loads another package's Resources through PackageManager, rebuilding them with a forced night
 * mode when the shared forceDarkFlag state is set. Helpers check whether a drawable name exists,
 * load a drawable by id with missing ids mapped to null, and open a pull parser over a root-level
 * asset file.
 */
package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.res.ResourcesCompat
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class ResourceLoader(context: Context) {
    private val packageManager: PackageManager = context.packageManager

    fun getResourcesForPackage(packageName: String): Resources? {
        return try {
            val resources: Resources = packageManager.getResourcesForApplication(packageName)
            val flagState: MutableState<Boolean?> = ResourceLoader.forceDarkFlag
            val booleanValue: Boolean? = flagState.value
            if (booleanValue != null) {
                val dark = booleanValue
                // The configuration is copied first, so the package's original Resources object is
                // left unchanged.
                val configuration = Configuration(resources.configuration)
                val i = configuration.uiMode
                // Rebuild the resources with the forced night mode if it differs
                if (((i and 48) == 32) != dark) {
                    var newUiMode = i and 48.inv() or if (!dark) 16 else 32
                    configuration.uiMode = newUiMode
                    return Resources(
                        resources.assets,
                        resources.displayMetrics,
                        configuration
                    )
                }
            }
            resources
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package yields null, which makes hasDrawable return false.
            null
        }
    }

    fun hasDrawable(packageName: String, name: String): Boolean {
        val it = getResourcesForPackage(packageName)
        // getIdentifier returns 0 when no drawable has that name, hence the check for a positive
        // value.
        return it != null && (it.getIdentifier(name, "drawable", packageName) > 0)
    }

    companion object {
        // Night mode forced onto loaded package resources; null keeps their own
        val forceDarkFlag: MutableState<Boolean?> = mutableStateOf(null)

        @JvmStatic
        fun loadDrawable(resources: Resources, i: Int): Drawable? {
            // Ids of zero or below are treated as absent and return null without a lookup.
            val it = if (i > 0) i else null
            return if (it != null) try {
                ResourcesCompat.getDrawable(resources, it, null)
            } catch (_: Resources.NotFoundException) {
                // A missing resource gives null instead of throwing.
                null
            } else {
                null
            }
        }

        fun loadXmlFromAssets(resources: Resources, s: String): XmlPullParser? {
            // list("") returns only top-level asset names, so a nested path in s never matches and
            // the method returns null.
            val names = resources.assets.list("")
            if (names != null && s in names) {
                return XmlPullParserFactory.newInstance().newPullParser().apply {
                    // The parser reads straight from the asset stream opened here.
                    setInput(resources.assets.open(s), "utf-8")
                }
            }
            return null
        }
    }
}
