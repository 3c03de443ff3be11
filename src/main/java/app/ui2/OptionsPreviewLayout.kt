/*
 * Builds one app's preview row from an AppInfo and the MainViewModel2 settings. A bitmap from
 * rememberAppIconBitmap fills the left slot and item.appName takes the weighted middle. On the
 * right, rememberPreviewIcon drives a Crossfade whose content also gets two inputs: the tint
 * picked from dynamicColor, useTheme and fallbackColor, and whether the icon comes from the key
 * set. The calendar and badge overlays stack in that right Box at opposite corners, so both can
 * show at once.
 */
package app.ui2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.launcher.AppInfo
import app.main.MainViewModel2
import app.theme.PreviewShapes
import java.util.Calendar

/**
 * Renders the options preview row: the app icon in a 56dp clipped slot, the app name filling
 * the remaining width, and a 56dp preview of the themed icon with optional badges.
 *
 * [dynamicColor] decides whether the preview gets a tint: the themed colour resource when
 * [useTheme] is set, otherwise [fallbackColor].
 */
@Composable
fun OptionsPreviewLayout(
    item: AppInfo,
    dynamicColor: Boolean,
    useTheme: Boolean,
    fallbackColor: Color,
    settings: MainViewModel2
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Requested at 56dp to match the slot. While it is null, the slot shows only its clipped
        // background.
        val previewIcon = rememberAppIconBitmap(item, 56.dp)

        // Icon slot: 56dp, clipped and filled with the surface variant colour
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(PreviewShapes.iconSlot)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            if (previewIcon != null) {
                Image(
                    painter = BitmapPainter(previewIcon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // weight(1f) takes the width that is left. In a 360dp row, 360 minus 24 of padding, minus
        // 112 for the two slots, minus 24 for the two gaps leaves 200dp.
        Text(
            text = item.appName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium
        )

        // useTheme matters only when dynamicColor is true. For example, dynamicColor true with
        // useTheme false yields fallbackColor, and dynamicColor false yields Color.Unspecified
        // whatever the others are.
        val pickerFgColor = when {
            !dynamicColor -> Color.Unspecified
            useTheme -> colorResource(2131034207)
            else -> fallbackColor
        }

        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            // True only for items without a customIcon whose componentKey is in the current
            // iconKeys. It is recomputed on each recomposition.
            val usesPackIcon = item.customIcon == null &&
                settings.iconKeys.current().contains(item.componentKey)
            Crossfade(
                targetState = rememberPreviewIcon(item, 56.dp),
                modifier = Modifier.size(56.dp),
                label = "iconPreview"
            ) { icon ->
                PreviewIconContent(icon, pickerFgColor, item, usesPackIcon)
            }

            if (item.isCalendar) {
                // remember has no keys, so the day is read once at first composition and is not
                // refreshed if the date changes while the row stays composed.
                val day = remember { Calendar.getInstance().get(Calendar.DATE) }
                TextFontFamily(
                    text = stringResource(2131755126),
                    modifier = Modifier.align(Alignment.BottomEnd)
                ) {
                    DayOfMonthLabel(day)
                }
            }

            if (item.showBadge) {
                TextFontFamily(
                    text = stringResource(2131755243),
                    modifier = Modifier.align(Alignment.TopStart),
                    content = PreviewBadges.flagContent
                )
            }
        }
    }
}
