/*
 * Renders the about page as a Compose callable object. With kind 0 it draws a vertically scrolling
 * column: an optional logo, the title and website link, description and source texts with their
 * links, three credit rows, a closing note and an OK button that runs onDismiss. Any other kind
 * draws the same page inside a full-width card Surface by building a second instance with kind 0
 * and invoking it there, so both variants share one layout. All text comes from string resources,
 * and the object holds no state beyond its constructor arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.about.CreditRow
import app.icons.groupIcon
import app.icons.personIcon
import app.theme.CardShape
import app.theme.IconShape

/**
 * The three inputs are fixed at construction and read on every composition, so changing the logo,
 * callback or kind needs a new instance.
 */
class AboutContentLambda(
    private val onDismiss: () -> Unit,
    private val logo: ImageBitmap?,
    private val kind: Int
) {
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke() {
        // Only kind 0 draws the page directly; any other value, such as 1 or -1, takes the card
        // branch.
        when (kind) {
            0 -> {
                // Scrollable about page
                Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp)) {
                    // Read before the layout so the link under the title can use it as its target,
                    // while the link's visible label comes from a separate resource.
                    val websiteUrl = stringResource(2131755271)

                    // Logo and title
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // With a null logo both the image and its 16 dp spacer are skipped, so the
                        // title column starts at the row's left edge instead of 72 dp in.
                        if (logo != null) {
                            Image(
                                BitmapPainter(logo),
                                contentDescription = null,
                                modifier = Modifier.size(56.dp).clip(IconShape)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                        Column {
                            Text(
                                text = stringResource(2131755065),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.headlineSmall
                            )
                            LinkText(stringResource(2131755929), websiteUrl, Modifier.padding(top = 2.dp))
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))

                    // Description
                    Text(
                        text = stringResource(2131755035),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(2131755038),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(2131755042),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Both source links below use fixed addresses in code rather than string
                    // resources, so they stay the same in every locale.
                    LinkText(
                        stringResource(2131755039),
                        "https://f-droid.org/packages/com.example.app/",
                        Modifier.padding(top = 2.dp)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(2131755040),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    LinkText(
                        stringResource(2131755041),
                        "https://github.com/example-user/uiGradients",
                        Modifier.padding(top = 2.dp)
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    // Credits
                    Text(
                        text = stringResource(2131755036),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmallEmphasized
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    CreditRow(personIcon(), stringResource(2131755253), stringResource(2131755752))
                    CreditRow(groupIcon(), stringResource(2131755252), stringResource(2131755112))
                    CreditRow(languageIcon(), stringResource(2131755254), stringResource(2131755941))
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(2131755037),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Aligned to the column's end through ColumnScope.align; the tap calls
                    // onDismiss directly, so closing the page is left to the caller.
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.align(Alignment.End)
                    ) {
                        // Uses the platform's own OK string rather than an app resource.
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
            else -> {
                // Card surface around the about page
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = CardShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                ) {
                    // Passing kind 0 gives the card the same layout as the plain page, and it is
                    // what stops this branch from reaching itself again.
                    AboutContentLambda(onDismiss, logo, 0)()
                }
            }
        }
    }
}
