package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for observe; it only carries the label and the result.
 */
public final class FlowContinuation extends ContinuationImpl {
    public int stateLabel;
    public final r1_2 viewModel;
    public Object suspendResult;

    public FlowContinuation(r1_2 viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateLabel |= Integer.MIN_VALUE;
        // The null argument is a placeholder, since the resumed call reads its state from this
        // frame.
        return this.viewModel.observe(null, this);
    }
}
