package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for refresh; it only needs the label and the result.
 */
public final class RefreshContinuation extends ContinuationImpl {
    public int stateLabel;
    public final r1_2 viewModel;
    public Object suspendResult;

    public RefreshContinuation(r1_2 viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.viewModel.refresh(this);
    }
}
