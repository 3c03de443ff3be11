/*
 * Coroutine body that asks ShizukuStatus about the view model's context and publishes the
 * resulting ShizukuState into the view model's Shizuku state holder. invoke builds a fresh
 * instance bound to the same view model, runs the body once and returns Unit.
 */
package app.ui2;

import java.util.List;

import app.iconpack.ShizukuStatus;
import app.iconpack.ShizukuState;
import app.main.MainViewModel2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshListState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This view model supplies the context that is queried and owns the state that is written.
     */
    public final MainViewModel2 this$0;

    public RefreshListState(MainViewModel2 mainViewModel2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshListState(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RefreshListState task = (RefreshListState) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel2 viewModel = this.this$0;
        List entries = ShizukuState.getEntries();
        // The body has no suspension point, so this query runs to completion on whatever thread
        // executes the coroutine.
        ShizukuState status = ShizukuStatus.INSTANCE.getShizukuStatus(viewModel.getContext());
        // Each run replaces the previous status, so after repeated refreshes only the latest
        // result remains.
        viewModel.getShizukuState().setValue(status);
        return Unit.INSTANCE;
    }
}
