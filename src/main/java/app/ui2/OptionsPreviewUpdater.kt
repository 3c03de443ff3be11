/*
 * Calls the current content function with a copy of the current option set whose outline mode,
 * outline color and colorizer style are overridden. Outline color comes from the style's first
 * color. A null tool mode, like NONE, becomes ADD.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle
import app.effect2.IconSet
import app.effect2.OutlineMode

suspend fun optionsPreviewUpdater(
    style: ColorizerStyle,
    editorState: EditorStateHolder,
    contentState: MutableState<suspend (IconSet) -> Any?>,
    optionsState: MutableState<IconSet>,
): Any? {
    // Both states are read once before the suspend call, so changes made while it runs do not
    // alter this call's arguments.
    val content = contentState.value
    val current = optionsState.value
    val mode = editorState.getToolMode()
        ?.takeUnless { it == OutlineMode.NONE }

    // NONE falls back to ADD for the preview
    return content(
        current.copy(
            outlineMode = mode ?: OutlineMode.ADD,
            outlineColor = style.firstColor,
            colorizerStyle = style,
        ),
    )
}
