/*
 * Draws the uploaded-images title with no state or parameters; GridItemSpecs kind 7 makes its grid
 * item span the whole line.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.sytaTia.zalmeren.R

/** The title above the uploaded images in the gallery grid. */
@Composable
fun GalleryHeader() {
    Text(
        stringResource(R.string.uploaded_images),
        Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}
