/*
 * Coroutine body with two parameters that runs PreviewLoader.filterIcons for a source id, cache
 * key, options and installed application, and returns its result, or a fallback object when
 * filtering throws.
 */
package app.effect2;

import app.iconpack2.InstalledApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShaderLoadJob extends SuspendLambda implements Function2 {
    public final InstallOptions L$0;
    public final InstalledApplication L$1;
    public final String p$0;
    public final String p$1;
    public final PreviewLoader owner;

    public ShaderLoadJob(PreviewLoader p, String sourceId, String cacheKey, InstallOptions options, InstalledApplication callback, Continuation cont) {
        super(2, cont);
        this.owner = p;
        this.p$0 = sourceId;
        this.p$1 = cacheKey;
        this.L$0 = options;
        this.L$1 = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        InstallOptions options = this.L$0;
        InstalledApplication application = this.L$1;
        ShaderLoadJob job = new ShaderLoadJob(this.owner, this.p$0, this.p$1, options, application, completion);
        return job;
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        // Runs create and then invokeSuspend, passing Unit as the initial result.
        return ((ShaderLoadJob) this.create(value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object filtered;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T(result);
        try {
            // The call takes no continuation, so its result is returned directly; any Exception is
            // swallowed, while Errors still propagate.
            filtered = PreviewLoader.filterIcons(this.owner, this.p$0, this.p$1, this.L$0, this.L$1);
        } catch (Exception e) {
            filtered = f5.x_2.o;
        }
        return filtered;
    }
}
