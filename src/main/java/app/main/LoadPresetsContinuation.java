/*
 * Holds only label and result for GlobalOptionsViewModel.applyGlobalModifiers. On resume it
 * re-enters that method with two nulls, four false flags and itself as the continuation.
 */
package app.main;

public final class LoadPresetsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final GlobalOptionsViewModel viewModel;

    public LoadPresetsContinuation(GlobalOptionsViewModel globalOptionsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        this.viewModel = globalOptionsViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.applyGlobalModifiers(null, null, false, false, false, false, this);
    }
}
