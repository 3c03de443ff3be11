/*
 * Runs one of four click behaviours chosen by actionId, with flag choosing between two variants in
 * each branch. target and payload are cast without checks to the types each branch expects, so the
 * caller must pair every actionId with matching argument types or the cast throws
 * ClassCastException.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dao.AppComponent
import app.iconpack2.IconPack

class OptionClickAction(
    private val flag: Boolean,
    private val target: Any?,
    private val payload: Any?,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                if (flag) {
                    (target as (Int) -> Unit).invoke(2)
                } else {
                    (payload as () -> Unit).invoke()
                }
            }

            1 -> {
                if (flag) {
                    (target as (Boolean) -> Unit).invoke(true)
                } else {
                    val context = payload as Context
                    val market = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=ru.tech.imageresizershrinker")
                    )
                    // resolveActivity returns null when no app can handle the intent, so the early
                    // return happens only after the store app has been started.
                    if (market.resolveActivity(context.packageManager) != null) {
                        context.startActivity(market)
                        return
                    }
                    // No store app installed: fall back to the web listing
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=ru.tech.imageresizershrinker")
                    ).takeIf { it.resolveActivity(context.packageManager) != null }
                        ?.let { context.startActivity(it) }
                }
            }

            2 -> {
                val component = payload as AppComponent
                val selected = target as SnapshotStateList<AppComponent>
                if (flag) {
                    // Removal matches on package and activity name rather than on object equality,
                    // so every entry for the same component is removed, including duplicates added
                    // earlier.
                    selected.removeAll { item -> item.packageName == component.packageName && item.activityName == component.activityName }
                } else {
                    selected.add(component)
                }
            }

            else -> {
                val selected = target as SnapshotStateList<String>
                val pack = payload as IconPack
                // remove drops only the first matching package name, while add can append
                // duplicates.
                if (flag) selected.remove(pack.packageName) else selected.add(pack.packageName)
            }
        }
    }
}
