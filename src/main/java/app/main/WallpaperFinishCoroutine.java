package app.main;

import dev.sytaTia.zalmeren.WallpaperPreviewActivity;

import k5.i_2;
import r5.e_2;

/**
 * Coroutine that closes the wallpaper preview when the profile it was opened for is no longer
 * current.
 */
public final class WallpaperFinishCoroutine extends i_2 implements e_2 {
    public final WallpaperPreviewActivity activity;
    public final long profileId;

    public WallpaperFinishCoroutine(WallpaperPreviewActivity activity, long profileId, i5.c_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.profileId = profileId;
    }

    @Override
    public final i5.c_2 create(Object value, i5.c_2 completion) {
        WallpaperFinishCoroutine coroutine = new WallpaperFinishCoroutine(this.activity, this.profileId, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance from the scope and completion, then runs it right
        // away.
        Object create = this.create((B5.C_2) p1, (i5.c_2) p2);
        WallpaperFinishCoroutine coroutine = (WallpaperFinishCoroutine) create;
        e5.s_2 unit = e5.s_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j5.a_2 coroutineSuspended = j5.a_2.COROUTINE_SUSPENDED;
        // This throws if the incoming result is a failure, so a finish is never done after an
        // error.
        Z.f_2.T(result);
        WallpaperPreviewActivity wallpaperPreviewActivity = this.activity;
        // Leave the preview once it no longer belongs to the active profile
        if (wallpaperPreviewActivity.getViewModel().isClosed()
                || wallpaperPreviewActivity.getViewModel().autoBackupManager.getActiveProfileId() != this.profileId) {
            wallpaperPreviewActivity.finish();
        }
        return e5.s_2.a;
    }
}
