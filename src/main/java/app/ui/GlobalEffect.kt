package app.ui

import androidx.compose.runtime.Composable
import app.ui2.AppComponents
import app.ui2.MessageSender

/** Shows each message the activity sends as a toast while the screen is composed. */
@Composable
fun GlobalEffect(messageSender: MessageSender) {
    AppComponents.MessageHost(messageSender)
}
