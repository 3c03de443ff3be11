/*
 * Holds the four icons that a crash report's detail card buttons draw. Each is a composable
 * lambda, so the card can pass it straight into a button's icon slot without building it again.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.sytaTia.zalmeren.R

/** The icons of a crash report's detail card buttons: copy, share, delete and close. */
object PackDetailIcons {
    /**
     * Each content description comes from a string resource read during composition, so it follows
     * the current locale.
     */
    val copyIcon: @Composable () -> Unit = { Icon(Icons.Filled.ContentCopy, stringResource(R.string.copy_to_clipboard)) }
    val contextIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, stringResource(R.string.share)) }
    val contentAIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
    val contentBIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.close)) }
}
