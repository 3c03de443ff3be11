/*
 * Holds resume state for r1_2.observe: invokeSuspend saves the result, sets the sign bit of
 * stateLabel and calls observe again with null and this continuation.
 */
package app.main;

import k5.c_2;

public final class FlowContinuation extends c_2 {
    public int stateLabel;
    public final r1_2 viewModel;
    public Object suspendResult;

    public FlowContinuation(r1_2 viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.viewModel.observe(null, this);
    }
}
