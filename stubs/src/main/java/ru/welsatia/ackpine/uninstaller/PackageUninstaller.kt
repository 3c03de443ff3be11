// A small stand-in for Ackpine (io.github.solrudev:ackpine-core, package renamed ru.welsatia.ackpine), which is not
// served to this build: only the members the app calls, done through Android's PackageInstaller.
package ru.welsatia.ackpine.uninstaller

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.welsatia.ackpine.session.Session
import ru.welsatia.ackpine.session.SessionResult
import ru.welsatia.ackpine.uninstaller.parameters.UninstallParameters

/**
 * Uninstalls packages through the system's PackageInstaller. Each session asks the system to remove
 * its package with a status receiver of its own and ends with the status the system sends back;
 * when the system asks the user to confirm, the confirmation is started at once.
 */
class PackageUninstaller private constructor(private val context: Context) {

    /**
     * The parameters' confirmation is never read, so a confirmation the system asks for is always
     * started at once. Sessions live only in this process's memory, unlike Ackpine, which stores
     * its sessions so that they can be resumed after the process dies.
     */
    fun createSession(parameters: UninstallParameters): Session = UninstallSession(parameters, nextId.incrementAndGet())

    private inner class UninstallSession(private val parameters: UninstallParameters, private val id: Int) : Session {
        // The receiver is registered and the uninstall asked on the main thread, as the system's
        // callbacks arrive there.
        override suspend fun await(): SessionResult = withContext(Dispatchers.Main) { suspendCancellableCoroutine { cont ->
            val action = context.packageName + ".UNINSTALL_SESSION_" + id
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                    if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                        // The final status comes after the user has answered.
                        @Suppress("DEPRECATION")
                        val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                        confirm?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                        return
                    }
                    context.unregisterReceiver(this)
                    val result = if (status == PackageInstaller.STATUS_SUCCESS) SessionResult.Success
                        else SessionResult.Error(status, intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
                    if (cont.isActive) cont.resume(result)
                }
            }
            context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
            cont.invokeOnCancellation { runCatching { context.unregisterReceiver(receiver) } }
            val callback = PendingIntent.getBroadcast(context, id, Intent(action).setPackage(context.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            context.packageManager.packageInstaller.uninstall(parameters.packageName, callback.intentSender)
        } }
    }

    /**
     * Ackpine's getInstance returns one shared instance; here each call gives a new one.
     */
    companion object {
        // Session ids are unique in the process, so each session's status action is its own.
        private val nextId = AtomicInteger()

        /** The uninstaller holds nothing but the application context, so a new one costs nothing. */
        @JvmStatic fun getInstance(context: Context): PackageUninstaller = PackageUninstaller(context.applicationContext)
    }
}
