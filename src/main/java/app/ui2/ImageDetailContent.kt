/*
 * Wraps a detail screen in a full-size surface. invoke reads a background value through the
 * composer and then calls c0.e5_2.a with that value. The content it passes is built by p0.i_2.d
 * from a ScreenContent that receives every constructor field. The fields are only forwarded here,
 * never read or changed, and visibilityScope and changed go unused.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap

/**
 * The fields go to ScreenContent in exactly their declaration order, so adding, removing or
 * reordering one needs the same change in that constructor and in the call below. A type mismatch
 * fails to compile, but two swapped fields of the same type would compile.
 */
class ImageDetailContent(
    @JvmField val uiHost: UiHost,
    @JvmField val listState: app.ui3.J0_2,
    @JvmField val items: h0.f0_2,
    @JvmField val bitmap: Bitmap?,
    @JvmField val colorScheme: V4.g_2,
    @JvmField val navigator: Navigator,
    @JvmField val onClick: () -> Any?,
    @JvmField val onLongClick: () -> Any?,
    @JvmField val titleState: h0.a0,
    @JvmField val subtitleState: h0.a0,
    @JvmField val expandedState: h0.a0,
    @JvmField val title: String,
    @JvmField val selectedState: h0.a0,
    @JvmField val shape: app.ui3.L4_2,
    @JvmField val contentState: h0.a0,
    @JvmField val entries: List<*>,
    @JvmField val modifier: T4.j_2,
    @JvmField val arrangement: F.E_2,
    @JvmField val paddingValues: G.C_2,
    @JvmField val iconState: h0.a0,
    @JvmField val callbacks: DetailCallbacks,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val colorState: h0.a0,
    @JvmField val alphaState: h0.a0,
    @JvmField val offsetState: h0.a0,
    @JvmField val sizeState: h0.a0,
    @JvmField val isLoading: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val progressState: h0.a0,
    @JvmField val hoverState: h0.a0,
    @JvmField val countState: h0.a0,
    @JvmField val actions: List<*>,
    @JvmField val history: h0.f0_2,
    @JvmField val tintState: h0.a0,
    @JvmField val borderState: h0.a0,
    @JvmField val elevationState: h0.a0,
    @JvmField val textState: h0.a0,
    @JvmField val onValueChange: (Any?, Any?) -> Any?,
    @JvmField val hasImage: Boolean,
    @JvmField val contentModifier: T4.j_2,
    @JvmField val onSelect: (Any?) -> Any?,
    @JvmField val theme: DetailTheme,
    @JvmField val settings: DetailSettings,
    @JvmField val loadingState: h0.a0,
    @JvmField val scaleState: h0.a0,
    @JvmField val repository: MessageSink,
    @JvmField val path: String,
    @JvmField val scope: B5.C_2,
    @JvmField val context: Context,
    @JvmField val label: String,
    @JvmField val dispatcher: DetailDispatcher,
    @JvmField val onRetry: (Any?) -> Any?,
    @JvmField val rotationState: h0.a0,
    @JvmField val pivotState: h0.a0,
    @JvmField val fadeState: h0.a0,
    @JvmField val slideState: h0.a0,
    @JvmField val paddingState: h0.a0,
    @JvmField val weightState: h0.a0,
    @JvmField val focusState: h0.Y0_2,
    @JvmField val selections: h0.f0_2,
    @JvmField val menuState: h0.a0,
    @JvmField val dialogState: h0.a0,
    @JvmField val isDark: Boolean,
    @JvmField val hintState: h0.a0,
    @JvmField val sortState: h0.Y0_2,
) : (u.x_2, h0.s_2, Int) -> Unit {
    // A new ScreenContent holding the current field values is built on every invocation, while the
    // key given to p0.i_2.d stays fixed.
    override fun invoke(visibilityScope: u.x_2, composer: h0.s_2, changed: Int) {
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val background = (composer.j(c0.k0_2.a) as c0.j0_2).I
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
