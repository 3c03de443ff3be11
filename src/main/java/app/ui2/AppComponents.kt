package app.ui2

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/** Composables and locals the app's screens share. */
object AppComponents {
    /** The toaster: the screen's MessageSender, for content that reports a short message. */
    @JvmField
    val toasterLocal: ProvidableCompositionLocal<MessageSender> =
        staticCompositionLocalOf { error("No toaster provided") }

    /** Shows each message sent through [messageSender] as a toast while it is composed. */
    @JvmStatic
    @Composable
    fun MessageHost(messageSender: MessageSender) {
        val context = LocalContext.current
        LaunchedEffect(messageSender) {
            messageSender.messages.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }
    }
}
