/*
 * Wraps one call to AppSettings.applyBatch as a two-argument suspend lambda. The values to apply
 * are captured when it is constructed, and the object they are applied to arrives later as the
 * first argument to invoke. invoke builds a fresh copy through create, which stores that argument
 * in target, and then runs invokeSuspend. invokeSuspend casts target and passes it, with the
 * captured values, to applyBatch.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ApplySettingsBatch extends SuspendLambda implements Function2 {
    /**
     * Receiver set by create. invokeSuspend casts it to c2.b_2, so it must hold one before
     * invokeSuspend runs.
     */
    public Object target;

    public final ColorStyleKeys $source;
    public final int $start;
    public final int $end;
    public final int $count;
    public final long $id;
    public final List $keys;
    public final List $values;

    public ApplySettingsBatch(ColorStyleKeys source, int start, int end, int count, long id, List keys, List values, Continuation completion) {
        super(2, completion);
        this.$source = source;
        this.$start = start;
        this.$end = end;
        this.$count = count;
        this.$id = id;
        this.$keys = keys;
        this.$values = values;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List keys = $keys;
        List values = $values;
        ApplySettingsBatch applySettingsBatch = new ApplySettingsBatch($source, $start, $end, $count, $id, keys, values, continuation);
        applySettingsBatch.target = obj;
        return applySettingsBatch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped and Unit is returned, so callers see only what
        // applyBatch changes.
        ApplySettingsBatch applySettingsBatch = (ApplySettingsBatch) create((c2.b_2) obj, (Continuation) obj2);
        applySettingsBatch.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        c2.b_2 settings = (c2.b_2) target;
        AppSettings.applyBatch(settings, $source, $start, $end, $count, $id, $keys, $values);
        return Unit.INSTANCE;
    }
}
