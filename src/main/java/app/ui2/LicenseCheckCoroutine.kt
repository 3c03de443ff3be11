package app.ui2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.ProduceStateScope
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo

/**
 * Publishes every window layout change of [activity] to the produced state.
 */
suspend fun ProduceStateScope<WindowLayoutInfo?>.licenseCheckCoroutine(
    activity: ComponentActivity,
) {
    // The collect never completes on its own, so this runs until the produceState scope is
    // cancelled.
    WindowInfoTracker.getOrCreate(activity)
        .windowLayoutInfo(activity)
        .collect { value = it }
}
