package app.ui2

import androidx.compose.runtime.MutableState
import app.main.MainViewModel2
import kotlinx.coroutines.delay

/**
 * Records [id] as the last checked id and resets [onComplete]. When the view model is
 * ready and [iconCount] is positive, marks [onComplete] after a short delay, unless the
 * checked id changed in the meantime.
 */
suspend fun debounceCoroutine(
    id: String,
    mainViewModel: MainViewModel2,
    iconCount: Int,
    lastCheckedId: MutableState<String?>,
    onComplete: MutableState<Boolean>,
) {
    // A repeated call for the same id that already completed does nothing, so a finished mark is
    // never reset.
    if (lastCheckedId.value == id && onComplete.value) return
    lastCheckedId.value = id
    onComplete.value = false
    if (!mainViewModel.isStateLoaded()) return
    if (iconCount <= 0) return
    // Any newer call sets a different id during this wait, which stops this call from marking
    // completion.
    delay(900L)
    if (lastCheckedId.value == id) onComplete.value = true
}
