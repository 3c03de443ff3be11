package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

/** Composables and locals the app's screens share. */
object AppComponents {
    /** The toaster: the screen's MessageSender, for content that reports a short message. */
    @JvmField
    val toasterLocal: ProvidableCompositionLocal<MessageSender> =
        staticCompositionLocalOf { error("No toaster provided") }

    /** Shows each message sent through [messageSender] as a toast ([SendRequestLambda]) while it is composed. */
    @JvmStatic
    @Composable
    fun MessageHost(messageSender: MessageSender) {
        val context = LocalContext.current
        val pending = remember { mutableStateOf(false) }
        LaunchedEffect(messageSender, SendRequestLambda(messageSender, context, pending))
    }

    /** The string resource [id] as an annotated string, for Text. */
    @JvmStatic
    @Composable
    fun formatAnnotatedString(id: Int): AnnotatedString = AnnotatedString(stringResource(id))

    /** The app's alert dialog: a title, a line of text, and [content] scrolling under it. */
    @JvmStatic
    @Composable
    fun AlertDialog(
        onDismissRequest: () -> Unit,
        confirmButton: @Composable () -> Unit,
        titleText: @Composable () -> Unit,
        text: @Composable () -> Unit,
        content: @Composable () -> Unit,
    ) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            title = titleText,
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    text()
                    content()
                }
            },
        )
    }

    /** The short tap the device plays when an action is confirmed. */
    @JvmStatic
    fun performHapticFeedback(view: android.view.View) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.CONFIRM)
    }
}
