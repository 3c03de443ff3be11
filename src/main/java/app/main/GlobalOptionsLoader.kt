/*
 * Passes each value emitted by installedIconPacks to the activity's collectCustomPackNames.
 */
package app.main

import dev.sytaTia.zalmeren.GlobalOptionsActivity

private suspend fun GlobalOptionsViewModel.GlobalOptionsLoader(activity: GlobalOptionsActivity) {
    installedIconPacks.collect { activity.collectCustomPackNames(it) }
}
