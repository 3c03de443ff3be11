/*
 * A coroutine body that prepares a SvgImportViewModel for a new import and then starts loading its
 * watch list. If the view model is not already importing, it marks it as importing, resets it,
 * clears the suggestions state, sets busy to false and launches loadWatchList in the view model's
 * scope. If it is already importing, nothing happens. invoke discards the result of invokeSuspend
 * and returns Unit.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import app.main.LoadWatchListKt;
import app.main.SvgImportViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SvgImportViewModel viewModel;

    public ResetCoroutine(SvgImportViewModel svgImportViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = svgImportViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetCoroutine resetCoroutine = (ResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before any view model state is touched.
        ResultKt.throwOnFailure(obj);
        SvgImportViewModel svgImportViewModel = this.viewModel;
        // Runs the reset only once per view model
        if (!svgImportViewModel.isImporting()) {
            // The importing flag is set before anything else, so a second run of this body that
            // starts while the flag is still true skips the whole block.
            svgImportViewModel.setImporting(true);
            svgImportViewModel.reset();
            // Suggestions are cleared and busy is set to false before the load is launched, so the
            // load starts from a null suggestions value and a false busy flag.
            svgImportViewModel.getSuggestionsState().setValue(null);
            Boolean bool = Boolean.FALSE;
            svgImportViewModel.getBusy().setValue(bool);
            // launch returns immediately, so this body finishes without waiting for loadWatchList.
            BuildersKt.launch(ViewModelKt.getViewModelScope(svgImportViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadWatchListKt.loadWatchList(svgImportViewModel, (Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}
