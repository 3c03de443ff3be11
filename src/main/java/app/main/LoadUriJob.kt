/*
 * Passes the given Uri to the view model's importBackup, nothing more.
 */
package app.main

import android.net.Uri

private suspend fun loadUriJob(viewModel: MainViewModel2, uri: Uri) {
	viewModel.importBackup(uri)
}
