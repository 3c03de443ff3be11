/*
 * Reads the Shizuku state on demand, and registers Shizuku listeners that fire a callback whenever
 * that state may have changed.
 */
package app.iconpack

import android.content.Context
import rikka.shizuku.Shizuku

/** The current Shizuku state, as [ShizukuStatus.getShizukuStatus] finds it. */
fun readShizukuState(context: Context): ShizukuState = ShizukuStatus.getShizukuStatus(context)

/**
 * Calls [onChange] whenever the Shizuku binder arrives or dies, or a permission request is
 * answered, until the returned handle is closed.
 */
fun observeShizukuState(onChange: () -> Unit): AutoCloseable {
    val binderReceived = Shizuku.OnBinderReceivedListener { onChange() }
    val binderDead = Shizuku.OnBinderDeadListener { onChange() }
    // The request code and grant result are dropped, because onChange takes no arguments.
    val permissionResult = Shizuku.OnRequestPermissionResultListener { _, _ -> onChange() }
    Shizuku.addBinderReceivedListener(binderReceived)
    Shizuku.addBinderDeadListener(binderDead)
    Shizuku.addRequestPermissionResultListener(permissionResult)
    // Closing removes the same three listener instances that were added above. Each call adds its
    // own set, so every returned handle must be closed separately.
    return AutoCloseable {
        Shizuku.removeBinderReceivedListener(binderReceived)
        Shizuku.removeBinderDeadListener(binderDead)
        Shizuku.removeRequestPermissionResultListener(permissionResult)
    }
}
