/*
 * Holds resume state for r1_2.refresh: invokeSuspend saves the resumed result, sets the sign bit
 * of stateLabel and calls refresh again with this continuation.
 */
package app.main;

import k5.c_2;

public final class RefreshContinuation extends c_2 {
    public int stateLabel;
    public final r1_2 viewModel;
    public Object suspendResult;

    public RefreshContinuation(r1_2 viewModel, c_2 completion) {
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
