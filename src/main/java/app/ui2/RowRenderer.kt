/*
 * Renders selectable rows for apps and icon packs, and each click toggles the row's entry in a
 * shared snapshot list.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.common.RowLayout
import app.common.truncateLabel
import app.dao.AppComponent
import app.iconpack2.IconPack
import app.launcher.AppInfo

@Composable
private fun AppRow(
    app: AppInfo,
    selected: SnapshotStateList<AppComponent>
) {
    val box = AppComponent(app.packageName, app.className)
    // An app counts as selected when any entry matches both package and activity, so two
    // activities of one package stay separate.
    val installed = selected.any {
        it.packageName == box.packageName && it.activityName == box.activityName
    }
    RowLayout(
        rememberAppIcon(app),
        truncateLabel(13, app.appName),
        installed,
        app.sortKey,
        {
            if (installed) {
                // removeAll drops every matching entry, so duplicate entries cannot leave the row
                // still selected.
                selected.removeAll {
                    it.packageName == box.packageName && it.activityName == box.activityName
                }
            } else {
                selected.add(box)
            }
        }
    )
}

@Composable
private fun PackRow(
    pack: IconPack,
    selected: SnapshotStateList<String>
) {
    val keyPack = pack.packageName
    // Packs are tracked by package name alone.
    val enabled = selected.contains(keyPack)
    RowLayout(
        rememberPackIcon(keyPack),
        truncateLabel(13, pack.applicationName),
        enabled,
        onClick = {
            if (enabled) selected.remove(pack.packageName) else selected.add(pack.packageName)
        }
    )
}
