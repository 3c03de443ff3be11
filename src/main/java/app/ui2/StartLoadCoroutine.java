/*
 * Suspend lambda that starts the gradient load for a MainViewModel. create binds the view model to
 * a new continuation, and invoke runs it in the given scope. invokeSuspend checks and sets the
 * model's initialized flag, then launches LoadGradientsJob on the IO scheduler in the
 * LifecycleScope obtained for the model. It returns Unit without waiting for the job.
 */
package app.ui2;

import app.core.base.Unit;
import app.exception.CoroutineBuilders;
import app.exception.CoroutineDispatchers;
import app.exception.CoroutineScope;
import app.main.LoadGradientsJob;
import app.main.MainViewModel;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;
import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda2;
import viewmodel.LifecycleScope;
import functions.Function2;
import result.ResultKt;

public final class StartLoadCoroutine extends SuspendLambda2 implements Function2 {
    public final MainViewModel viewModel;

    public StartLoadCoroutine(MainViewModel mainViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartLoadCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Starts loading only once per view model.
    @Override
    public final Object invokeSuspend(Object result) {
        MainViewModel mainViewModel = this.viewModel;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (!mainViewModel.initialized) {
            // The flag is set before the launch, so a later run that reads it sees true and
            // launches nothing.
            mainViewModel.initialized = true;
            LifecycleScope scope = androidx.lifecycle.O_2.i(mainViewModel);
            DefaultScheduler defaultScheduler = CoroutineDispatchers.DEFAULT;
            // The result of launch is discarded, and this coroutine returns Unit right after the
            // call.
            CoroutineBuilders.launch(
                    scope,
                    IoScheduler.INSTANCE,
                    new LoadGradientsJob(mainViewModel, null),
                    2);
        }
        return Unit.INSTANCE;
    }
}
