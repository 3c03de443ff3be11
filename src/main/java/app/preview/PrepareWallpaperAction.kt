/*
 * Shows a four-column grid of the apps whose component key is in either key set, with Close and
 * Apply buttons below it. Each cell shows an icon and the app's name in white. When the screen is
 * first composed, an effect reads the stored preferences and passes them to onLoadPreview. The
 * result is kept as a map from component key to icon, and the grid recomposes when the map
 * arrives. Each cell draws the app's userProfile icon if it has one, then the loaded map's entry
 * for its key, then the app's own drawable as a bitmap. The two buttons only call back.
 */
package app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmapOrNull
import app.drawable.Icon
import app.iconpack2.AppSettings
import app.launcher.AppInfo
import app.main.getDataStore2
import app.prefs.PreferenceKeys
import dev.sytaTia.zalmeren.R

/**
 * The pack's icons as a launcher shows them, over the wallpaper that the window lets through:
 * the apps whose keys were built ([wallpapers]) or changed since ([wallpaperNames]), each with
 * its generated icon, or the one [onLoadPreview] makes from the stored settings for an app that
 * has none yet. Close leaves, Apply returns the profile.
 */
@Composable
fun PrepareWallpaperAction(
    apps: List<AppInfo>,
    wallpapers: Set<String>,
    wallpaperNames: Set<String>,
    onLoadPreview: suspend (PreferenceKeys) -> Any?,
    onClose: () -> Unit,
    onApply: () -> Unit,
) {
    val context = LocalContext.current
    // Starts empty, so every cell draws the app's own drawable until the load ends. It is typed as
    // Map<*, *> because the load only promises Any?.
    var missing by remember { mutableStateOf<Map<*, *>>(emptyMap<String, Icon>()) }
    // Keyed on Unit, the load runs once each time this enters composition. It does not run again
    // when apps or the key sets change, and leaving composition cancels it.
    LaunchedEffect(Unit) {
        // A result that is not a map, including null, leaves the map empty, so every cell keeps
        // its fallback.
        missing = onLoadPreview(AppSettings.readPreferences(getDataStore2(context))) as? Map<*, *> ?: emptyMap<String, Icon>()
    }
    // An app whose key is in both sets appears once, and cells keep the order of apps.
    val shown = apps.filter { it.componentKey in wallpapers || it.componentKey in wallpaperNames }
    Column(Modifier.fillMaxSize().safeDrawingPadding()) {
        // weight(1f) gives the grid only the height the button row leaves, so the buttons stay on
        // screen however many apps are shown.
        LazyVerticalGrid(GridCells.Fixed(4), Modifier.weight(1f).fillMaxWidth().padding(16.dp)) {
            // Component keys must be unique among the shown apps, because the lazy grid rejects
            // duplicate item keys.
            items(shown, key = { it.componentKey }) { app ->
                Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The map entry is cast to Icon?, so each value the load returns must be an
                    // Icon or null.
                    val icon = app.userProfile ?: missing[app.componentKey] as Icon?
                    val painter = icon?.painter() ?: app.icon.toBitmapOrNull()?.let { BitmapPainter(it.asImageBitmap()) }
                    // The fixed 56 dp box keeps the names aligned even when no painter is found
                    // and the box stays empty.
                    Box(Modifier.size(56.dp)) {
                        if (painter != null) Image(painter, app.appName, Modifier.fillMaxSize())
                    }
                    // Long names are cut to one line with an ellipsis so that rows keep one
                    // height.
                    Text(app.appName, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
                }
            }
        }
        // spacedBy with Alignment.End packs both buttons against the right edge, 8 dp apart.
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            OutlinedButton(onClick = onClose) { Text(stringResource(R.string.close)) }
            Button(onClick = onApply) { Text(stringResource(R.string.apply)) }
        }
    }
}
