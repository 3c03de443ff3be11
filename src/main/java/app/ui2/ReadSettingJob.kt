/*
 * Runs ResolveActivityLabel on the IO dispatcher, then assigns its result to the receiver's value
 * after resuming.
 */
package app.ui2

import app.iconpack.InstallerSelection
import app.main.MainViewModel2
import app.main.ResolveActivityLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun h0.p0_2<Any?>.readSettingJob(repository: MainViewModel2, settingKey: InstallerSelection) {
    value = withContext(Dispatchers.IO) {
        ResolveActivityLabel(repository, settingKey)
    }
}
