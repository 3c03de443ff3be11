/*
 * Renders a summary card for the chosen icon source as a Compose column: a caption, a title row
 * naming the source with an optional pack icon, and, only when count is positive, icon totals,
 * added and removed counts, a picker or size estimate, and a pending-packs chip. The card is drawn
 * by calling the instance as a composable. It reads shadowState, showPacks and the view model's
 * pendingPacks during composition, so changes to them recompose it. The only state it writes is
 * onItemClick, which it sets to true when the pending chip is tapped.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.iconpack2.IconPackType
import app.iconpack2.IconPack
import app.iconpack2.Profile
import app.main.MainViewModel2
import app.theme.AppColors
import app.theme.AppShapes

class AppInfoCard(
    private val count: Int,
    private val rating: Int,
    private val plusCount: Int,
    private val minusCount: Int,
    private val onItemSelected: ((Int) -> Unit)?,
    private val size: Int,
    private val selectedKeys: Set<*>,
    private val listViewModel: MainViewModel2,
    private val packInfo: Profile?,
    private val iconType: IconPackType,
    private val info: IconPack?,
    private val total: Int,
    private val shadowState: State<PickerStateHolder>,
    private val showPacks: MutableState<Boolean>,
    private val onItemClick: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp)
        ) {
            Text(
                text = stringResource(2131755345),
                color = MaterialTheme.colorScheme.d.copy(alpha = 0.75f),
                style = MaterialTheme.typography.n
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only ICON_PACK tries to load an icon; for every other type the title row starts
                // directly with the text.
                if (iconType == IconPackType.ICON_PACK) {
                    val packageName = info?.packageName
                    val context = LocalContext.current
                    // Loads the icon pack's own icon; stays null until it is available
                    val icon = produceState<ImageBitmap?>(null, packageName) {
                        // produceState restarts this loader whenever packageName changes, so
                        // switching packs reloads the icon.
                        value = loadPackIcon(context, packageName)
                    }.value
                    // Until loading finishes, or if it yields null, neither the image nor its 12dp
                    // end gap is laid out.
                    if (icon != null) {
                        Image(
                            bitmap = icon,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 12.dp).size(40.dp).clip(AppShapes.packIcon)
                        )
                    }
                }
                Text(
                    text = when {
                        // ICON_PACK with a null info matches none of the first three branches and
                        // falls to the last one, showing the select-at-least-one-app text instead
                        // of a pack name.
                        iconType == IconPackType.ICON_PACK && info != null -> info.name
                        iconType == IconPackType.APPLICATION_ICON -> stringResource(R.string.original_icon)
                        iconType == IconPackType.APPLICATION_NAME -> stringResource(R.string.original_title)
                        else -> stringResource(R.string.select_at_least_one_app)
                    },
                    modifier = Modifier.weight(1f, true),
                    color = MaterialTheme.colorScheme.d,
                    style = MaterialTheme.typography.w
                )
                Icon(
                    AppIcons.trailing,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.d
                )
            }
            // When count is zero or negative everything below is skipped, leaving only the caption
            // and the title row.
            if (count > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The string receives total first and count second, so total 120 and count 80
                    // fill its two placeholders in that order.
                    Text(
                        text = stringResource(R.string.n_x_icons, total, count),
                        modifier = Modifier.weight(1f, true),
                        color = MaterialTheme.colorScheme.d.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.n
                    )
                    // Each count is shown only when positive; plusCount 3 with minusCount 0 shows
                    // just "+3". The minus text has a leading space to keep it apart from the plus
                    // text.
                    if (plusCount > 0) {
                        Text(
                            text = "+$plusCount",
                            color = AppColors.positive,
                            fontWeight = FontWeight.s,
                            style = MaterialTheme.typography.n
                        )
                    }
                    if (minusCount > 0) {
                        Text(
                            text = " −$minusCount",
                            color = MaterialTheme.colorScheme.w,
                            fontWeight = FontWeight.s,
                            style = MaterialTheme.typography.n
                        )
                    }
                }
                Spacer(Modifier.height(6.dp))
                PackInfoRow(count, rating, plusCount, minusCount)
                // A non-null onItemSelected shows the interactive picker, fed from shadowState's
                // options and selection; otherwise the estimate appears only for a positive size,
                // so a null callback with size 0 shows nothing here.
                if (onItemSelected != null) {
                    PickerSelectionRow(
                        shadowState.value.options,
                        size,
                        shadowState.value.selection,
                        selectedKeys,
                        onItemSelected
                    )
                } else if (size > 0) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = stringResource(R.string.est, size),
                        color = MaterialTheme.colorScheme.d.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.n
                    )
                }
                // The chip needs all three conditions: the view model reports pending as visible,
                // showPacks is true, and there is a pending pack in the list or the profile flags
                // pending packs.
                val pending = listViewModel.pendingPacks.value
                val pendingVisible = listViewModel.isPendingVisible()
                val show = showPacks.value
                val pendingCount = pending.size
                val hasPending = packInfo != null && packInfo.hasPendingPacks
                if (pendingVisible && show && (pendingCount > 0 || hasPending)) {
                    Spacer(Modifier.height(6.dp))
                    // Tapping only sets onItemClick to true; this card never resets it.
                    Surface(
                        onClick = { onItemClick.value = true },
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.l
                    ) {
                        // The list can be empty here when the chip is shown only because of the
                        // profile flag.
                        PendingPacksLabel(pending)
                    }
                }
            }
        }
    }
}
