package app.main;

import android.app.Activity;
import android.content.Intent;

import dev.sytaTia.zalmeren.WallpaperPreviewActivity;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action whose meaning depends on index; selfRef is cast to a different type in each
 * case.
 */
public final class WallpaperResultAction implements Function0 {
    public final int index;
    public final long profileId;
    public final Object selfRef;

    public WallpaperResultAction(Object wallpaperPickerController, long profileId, int i) {
        this.index = i;
        this.selfRef = wallpaperPickerController;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Intent extra = new Intent().putExtra("profileId", this.profileId);
                Activity activity = (WallpaperPreviewActivity) this.selfRef;
                // A result of -1 is RESULT_OK, and it carries the chosen profile id back to the
                // caller.
                activity.setResult(-1, extra);
                activity.finish();
                return unit;
            default:
                // Cases 1 and 2 were Compose's own lambdas (a Color callback, a ShaderBrush's
                // createShader) merged in by R8; nothing in the app builds them (README).
                throw new IllegalStateException("index " + this.index);
        }
    }
}
