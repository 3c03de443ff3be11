package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

/** The translators' credit icon. */
fun languageIcon(): ImageVector = Icons.Filled.Language

/** [text] as a link that opens [url] in the browser. */
@Composable
fun LinkText(text: String, url: String, modifier: Modifier) {
    val style = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary))
    Text(buildAnnotatedString { withLink(LinkAnnotation.Url(url, style)) { append(text) } }, modifier, style = MaterialTheme.typography.bodySmall)
}

/** A text button in the app's dialogs. */
@Composable
fun AppTextButton(onClick: () -> Unit, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    androidx.compose.material3.TextButton(onClick = onClick, content = content)
}

/** Text styles of the changelog dialog: its title and its subtitle. */
object TypographyStyles {
    val titleStyle @Composable get() = MaterialTheme.typography.headlineSmall
    val headlineStyle @Composable get() = MaterialTheme.typography.titleSmall
}
