/*
 * Builds the wallpaper preview screen. PreviewContent reads the dark-mode setting, draws
 * edge-to-edge with transparent bar scrims whose light or dark style follows that setting,
 * provides messageSender as the toaster and wraps the inner content in AppTheme. The inner content
 * reruns a finish coroutine when the selection or loading state changes, shows the preparation UI
 * with load, close and apply callbacks, and hosts messages.
 */
package app.main

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.preview.PrepareWallpaperAction
import app.theme.AppTheme
import app.theme.darkModeSetting
import app.ui2.AppComponents
import kotlinx.coroutines.CoroutineScope
import dev.sytaTia.zalmeren.WallpaperPreviewActivity

@Composable
private fun WallpaperPreviewActivity.WallpaperPreviewContent(
    wallpapers: Set<String>,
    wallpaperNames: Set<String>,
    itemId: Long,
) {
    // Both values key the effect below, so a change to either cancels the running coroutine and
    // starts a new one.
    val selectedItemId = appProvider.source.selectedPackId.longValue
    val loaded = appProvider.isLoaded()

    // Restarts whenever the selection or the loading state changes
    LaunchedEffect(selectedItemId, loaded) {
        (WallpaperFinishCoroutine(this@WallpaperPreviewContent, itemId, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    val provider = appProvider

    // onApply builds its action from WallpaperResultAction and invokes it at once; onClose just
    // finishes the activity.
    PrepareWallpaperAction(
        apps = provider.apps,
        wallpapers = wallpapers,
        wallpaperNames = wallpaperNames,
        onLoadPreview = { prefs -> PreviewCacheLoader(prefs) },
        onClose = { finish() },
        onApply = { WallpaperResultAction(this, itemId, 0)() },
    )

    AppComponents.MessageHost(
        messageSender = messageSender,
    )
}

@Composable
internal fun WallpaperPreviewActivity.PreviewContent(
    wallpapers: Set<String>,
    wallpaperNames: Set<String>,
    itemId: Long,
) {
    val darkMode = darkModeSetting()

    val lightScrim = Color.Transparent.toArgb()
    val darkScrim = Color.Transparent.toArgb()
    // Remembered per darkMode value, so the checker is rebuilt only when the setting changes;
    // since it ignores the Resources it gets, bar contrast follows the app setting, not the system
    // configuration.
    val detectDarkMode = remember(darkMode) { DarkModeResourceCheck(darkMode) }
    val systemBarStyle = SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
    enableEdgeToEdge(systemBarStyle, systemBarStyle)

    CompositionLocalProvider(AppComponents.toasterLocal provides messageSender) {
        AppTheme(darkTheme = darkMode) {
            WallpaperPreviewContent(
                wallpapers = wallpapers,
                wallpaperNames = wallpaperNames,
                itemId = itemId,
            )
        }
    }
}
