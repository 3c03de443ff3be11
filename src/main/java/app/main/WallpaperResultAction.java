package app.main;

import android.app.Activity;
import android.content.Intent;

import dev.sytaTia.zalmeren.WallpaperPreviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
            case 1:
                A0.x_2 customPicker = new A0.x_2(this.profileId);
                Function1 callback = (Function1) this.selfRef;
                callback.invoke(customPicker);
                return unit;
            default:
                // Any index other than 0 or 1 comes here, and selfRef must then be an A0.Y.
                A0.Y callback2 = (A0.Y) (A0.t_2) this.selfRef;
                return callback2.b(this.profileId);
        }
    }
}
