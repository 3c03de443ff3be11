/*
 * Starts a file pick through a ManagedActivityResultLauncher with MIME filters chosen by kind: any
 * type for 0, images for 1, and SVG then any type for every other kind.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilePickerLauncher implements Function0 {
    public final int kind;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public FilePickerLauncher(androidx.activity.compose.ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.launch(new String[]{"*/*"});
                return Unit.INSTANCE;
            case 1:
                // Kind 1 passes a single string instead of an array, so its launcher must take a
                // String input.
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            default:
                this.launcher.launch(new String[]{"image/svg+xml", "*/*"});
                return Unit.INSTANCE;
        }
    }
}
