package app.ui2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import runtime.StateHolder

suspend fun loadAppsCoroutine(appList: Context, targetState: StateHolder) {
  // Runs the loader on the IO dispatcher and stores its result in targetState.
  targetState.value = withContext(Dispatchers.IO, UploadedImagesCleaner(appList, null))
}
