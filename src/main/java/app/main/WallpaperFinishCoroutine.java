/*
 * Coroutine body that finishes WallpaperPreviewActivity when its app provider is not loaded or
 * when the source's selected pack id differs from the profileId captured at creation. It never
 * suspends and returns Unit.
 */
package app.main;

import dev.sytaTia.zalmeren.WallpaperPreviewActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WallpaperFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperPreviewActivity activity;
    public final long profileId;

    public WallpaperFinishCoroutine(WallpaperPreviewActivity activity, long profileId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.profileId = profileId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The activity and the captured profileId go into a fresh instance; the scope value is
        // ignored.
        WallpaperFinishCoroutine coroutine = new WallpaperFinishCoroutine(this.activity, this.profileId, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object create = this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        WallpaperFinishCoroutine coroutine = (WallpaperFinishCoroutine) create;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs at once, and Unit is returned whatever the body returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        WallpaperPreviewActivity wallpaperPreviewActivity = this.activity;
        // Leave the preview once it no longer belongs to the active profile
        if (!wallpaperPreviewActivity.getAppProvider().isLoaded()
                || wallpaperPreviewActivity.getAppProvider().getSource().getSelectedPackId() != this.profileId) {
            // isLoaded is checked first, so getSource is never read while not loaded; for example,
            // with profileId 4 a loaded provider whose selected pack id is 4 keeps the activity
            // open, while 7 finishes it.
            wallpaperPreviewActivity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
