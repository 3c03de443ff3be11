/*
 * Composable entry point for the editor's scaffold body: it holds the screen's shared states,
 * launchers, scope, view and callback, and on each call passes all of them unchanged to a
 * SettingsScreen drawn inside ComposeUtils.drawContainer, inset by the scaffold's padding. It owns
 * no state of its own; every MutableState field is the caller's own object, so anything the screen
 * writes is seen by the caller and the reverse.
 */
package app.ui2

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.activity.ActivityLauncher
import app.main.MainViewModel2
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the MutableState fields, isLoading is a Boolean captured at construction, so a changed
 * loading flag reaches the screen only through a new EditorContent.
 */
class EditorContent(
    private val scaffoldState: PreferenceStore,
    private val repository: MainViewModel2,
    private val selectedTool: MutableState<DiagnosticItem?>,
    private val isLoading: Boolean,
    private val previewState: MutableState<Bitmap?>,
    private val zoomLevel: MutableState<Float>,
    private val offsetState: MutableState<Offset>,
    private val gestureHandler: ActivityLauncher,
    private val cropRect: MutableState<Rect?>,
    private val scope: CoroutineScope,
    private val frameState: MutableState<CropFrame?>,
    private val dragHandler: ActivityLauncher,
    private val pinchHandler: ActivityLauncher,
    private val rotationState: MutableState<Bitmap?>,
    private val anchorView: View,
    private val animatable: () -> Unit,
    private val brushState: MutableState<DigitalClockViewModel?>,
    private val colorState: MutableState<DateTimeAlign?>,
    private val sizeState: MutableState<Float>,
    private val opacityState: MutableState<Float>,
    private val fontState: MutableState<Float>,
    private val spacingState: MutableState<Float>,
    private val marginState: MutableState<Float>,
    private val borderState: MutableState<Float>,
    private val shadowState: MutableState<Float>
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val modifier = Modifier.padding(innerPadding)
        // A fresh SettingsScreen is built on every recomposition of this call and handed to the
        // container as its content, each argument matched by name to the field of the same name;
        // the second argument is passed as a literal 0.0F.
        ComposeUtils.drawContainer(modifier = modifier, 0.0F, content = SettingsScreen(scaffoldState = this.scaffoldState,
            repository = this.repository,
            selectedTool = this.selectedTool,
            isLoading = this.isLoading,
            previewState = this.previewState,
            zoomLevel = this.zoomLevel,
            offsetState = this.offsetState,
            gestureHandler = this.gestureHandler,
            cropRect = this.cropRect,
            scope = this.scope,
            frameState = this.frameState,
            dragHandler = this.dragHandler,
            pinchHandler = this.pinchHandler,
            rotationState = this.rotationState,
            anchorView = this.anchorView,
            animatable = this.animatable,
            brushState = this.brushState,
            colorState = this.colorState,
            sizeState = this.sizeState,
            opacityState = this.opacityState,
            fontState = this.fontState,
            spacingState = this.spacingState,
            marginState = this.marginState,
            borderState = this.borderState,
            shadowState = this.shadowState))
    }
}
