package app.iconpack2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.sytaTia.zalmeren.R

/** The name each edit type is shown under, as the heading of a modifier preset's effect. */
@Composable
fun imageEditTypeLabels(): Map<ImageEditType, String> = mapOf(
    ImageEditType.NONE to stringResource(R.string.none),
    ImageEditType.IMAGE to stringResource(R.string.edit_type_image),
    ImageEditType.TEXT to stringResource(R.string.text),
    ImageEditType.SVG to stringResource(R.string.edit_type_svg),
    ImageEditType.PATH to stringResource(R.string.path),
    ImageEditType.LAYERS to stringResource(R.string.panel_segment_layers),
    ImageEditType.COLORIZE to stringResource(R.string.edit_type_colorize),
)
