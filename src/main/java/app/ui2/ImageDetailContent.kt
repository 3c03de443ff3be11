package app.ui2

import android.content.Context
import android.graphics.Bitmap

/**
 * Carries every state holder and callback the detail screen needs, so one instance can be passed
 * where a three-argument composable lambda is expected. Each field is handed on unchanged to
 * ScreenContent.
 */
class ImageDetailContent(
    @JvmField val uiHost: UiHost,
    @JvmField val listState: app.ui3.J0_2,
    @JvmField val items: androidx.compose.runtime.MutableIntState,
    @JvmField val bitmap: Bitmap?,
    @JvmField val colorScheme: V4.g_2,
    @JvmField val navigator: Navigator,
    @JvmField val onClick: () -> Any?,
    @JvmField val onLongClick: () -> Any?,
    @JvmField val titleState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val subtitleState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val expandedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val title: String,
    @JvmField val selectedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val shape: app.ui3.L4_2,
    @JvmField val contentState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val entries: List<*>,
    @JvmField val modifier: T4.j_2,
    @JvmField val arrangement: androidx.compose.foundation.lazy.LazyListState,
    @JvmField val paddingValues: androidx.compose.foundation.lazy.grid.LazyGridState,
    @JvmField val iconState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val callbacks: DetailCallbacks,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val colorState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val alphaState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val offsetState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val sizeState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val isLoading: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val progressState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val hoverState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val countState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val actions: List<*>,
    @JvmField val history: androidx.compose.runtime.MutableIntState,
    @JvmField val tintState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val borderState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val elevationState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val textState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val onValueChange: (Any?, Any?) -> Any?,
    @JvmField val hasImage: Boolean,
    @JvmField val contentModifier: T4.j_2,
    @JvmField val onSelect: (Any?) -> Any?,
    @JvmField val theme: DetailTheme,
    @JvmField val settings: DetailSettings,
    @JvmField val loadingState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val scaleState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val repository: MessageSink,
    @JvmField val path: String,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val context: Context,
    @JvmField val label: String,
    @JvmField val dispatcher: DetailDispatcher,
    @JvmField val onRetry: (Any?) -> Any?,
    @JvmField val rotationState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val pivotState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val fadeState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val slideState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val paddingState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val weightState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val focusState: androidx.compose.runtime.State<Any?>,
    @JvmField val selections: androidx.compose.runtime.MutableIntState,
    @JvmField val menuState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val dialogState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val isDark: Boolean,
    @JvmField val hintState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val sortState: androidx.compose.runtime.State<Any?>,
) : (u.x_2, androidx.compose.runtime.Composer, Int) -> Unit {
    // The visibility scope and the changed flags are not read. The surface always recomposes its
    // content from the fields captured at construction.
    override fun invoke(visibilityScope: u.x_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        // The background comes from the colour scheme read from the current composition local. A
        // theme change therefore recolours the surface on the next recomposition.
        val background = (composer.consume(c0.k0_2.a) as androidx.compose.material3.ColorScheme).surfaceContainerLow
        // Full-size surface in the scheme colour hosting the detail screen.
        c0.e5_2.a(
            fillMaxSize, null, background, 0L, 0.0f, 0.0f, null,
            p0.i_2.d(
                1477493716,
                ScreenContent(
                    uiHost, listState, items, bitmap, colorScheme, navigator, onClick, onLongClick, titleState, subtitleState,
                    expandedState, title, selectedState, shape, contentState,
                    entries, modifier, arrangement, paddingValues, iconState, callbacks,
                    onDismiss, colorState, alphaState, offsetState, sizeState,
                    isLoading, isEnabled, progressState, hoverState,
                    countState, actions, history, tintState, borderState, elevationState,
                    textState, onValueChange, hasImage, contentModifier, onSelect, theme,
                    settings, loadingState, scaleState, repository,
                    path, scope, context, label, dispatcher,
                    onRetry, rotationState, pivotState, fadeState,
                    slideState, paddingState, weightState, focusState,
                    selections, menuState, dialogState, isDark,
                    hintState, sortState
                ),
                composer
            ),
            composer, 12582918, 122
        )
    }
}
