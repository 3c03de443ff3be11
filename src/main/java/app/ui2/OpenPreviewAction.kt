/*
 * Acts as a click handler. It sends a string resource through the message sink when locked or when
 * no apps are loaded. Otherwise it gives haptic feedback and launches WallpaperPreviewActivity
 * with the profile id and both key lists.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.main.MainViewModel2
import dev.sytaTia.zalmeren.WallpaperPreviewActivity
import java.util.ArrayList

class OpenPreviewAction(
    private val isLocked: Boolean,
    private val toaster: MessageSink,
    private val context: Context,
    private val state: MainViewModel2,
    private val view: View,
    private val launcher: ActivityResultLauncher<Intent>
) : () -> Unit {
    override fun invoke() {
        // The locked check comes before the empty-app check, so a click sends one message at most.
        if (isLocked) toaster.send(context.getString(2131755371))
        else if (state.appProvider.apps.isEmpty()) toaster.send(context.getString(2131755735))
        else {
            view.performHapticFeedback(6)
            // The keys are copied into new ArrayLists because putStringArrayListExtra only accepts
            // ArrayList.
            val intent = Intent(context, WallpaperPreviewActivity::class.java)
                .putExtra("profileId", state.currentProfileId())
                .putStringArrayListExtra(
                    "builtKeys",
                    ArrayList(state.builtKeys.value)
                )
                .putStringArrayListExtra("updatedKeys", ArrayList(state.updatedKeys()))
            launcher.launch(intent)
        }
    }
}
