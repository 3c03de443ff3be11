/*
 * Stores the chosen pack file's id, name, path and length in the clock, then queues the install
 * message.
 */
package app.main

import dev.sytaTia.zalmeren.R

internal suspend fun apkInstallTask(
    viewModel: MainViewModel2,
    fileId: Long,
    fileName: String,
    filePath: String,
    fileLength: String
) {
    viewModel.appProvider.clock.updatePackInfo(fileId, fileName, filePath, fileLength)
    viewModel.messageChannel.trySend(R.string.install_pack_message)
}
