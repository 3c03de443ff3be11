/*
 * Draws a full-screen icon browser. A header row holds a navigation button, the open collection's
 * name or a default title, and a spinner; below it sits either the collection list or the icons of
 * the open collection. Kind 0 draws this directly, and any other kind wraps the same kind-0
 * content in a Surface. checkedState acts as a busy flag: while it is true, the navigation button
 * and both lists are disabled and the spinner shows. Both lists report loading through one
 * LoadingStateCallback that holds checkedState and pendingState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.iconify.screen.IconifyCollectionIcons
import app.iconify.screen.IconifyCollectionList
import app.main.SvgImportViewModel

class BackupOptionContent(
    val viewModel: SvgImportViewModel,
    val onClick: Function0<Unit>,
    val checkedState: MutableState<Boolean>,
    val pendingState: MutableState<Boolean>,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button is disabled while checkedState is true, so onClick cannot
                        // fire mid-load.
                        IconButton(
                            onClick = onClick,
                            enabled = !checkedState.value,
                            content = HeaderIcons.navigationIcon
                        )
                        // Falls back to the default title while no collection is open
                        val title = viewModel.selectedCollection.value?.name
                            ?: stringResource(2131755672)
                        Text(
                            text = title,
                            modifier = Modifier.weight(1.0f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMediumEmphasized
                        )
                        // The spinner only takes space while busy. When it is gone, the title's
                        // weight lets it widen into that space.
                        if (checkedState.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(28.dp),
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                    // A keyless remember builds the callback once for this position, so the list
                    // and the icon grid share the same instance. It is not rebuilt if different
                    // state objects are passed in later.
                    val onLoadingChange = remember { LoadingStateCallback(checkedState, pendingState, 2) }
                    // The child is chosen only by whether a collection is selected. The list shows
                    // when none is selected, and that collection's icons show otherwise.
                    if (viewModel.selectedCollection.value == null) {
                        IconifyCollectionList(viewModel, !checkedState.value, onLoadingChange)
                    } else {
                        IconifyCollectionIcons(viewModel, !checkedState.value, onLoadingChange)
                    }
                }
            }

            else -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.surfaceContainerLow
                ) {
                    // A fresh kind-0 instance is built on each recomposition and drawn inside the
                    // container-colored surface. Because it passes 0, the wrapping happens only
                    // once and never recurses further.
                    BackupOptionContent(viewModel, onClick, checkedState, pendingState, 0)()
                }
            }
        }
    }
}
