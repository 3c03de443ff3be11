/*
 * Holds resume state for r1_2.setEnabled: invokeSuspend saves the resumed result, sets the sign
 * bit of stateLabel and calls setEnabled again with false and this continuation.
 */
package app.main;

import k5.c_2;

public final class ToggleContinuation extends c_2 {
    public boolean enabled;
    public final r1_2 viewModel;
    public r1_2 target;
    public int stateLabel;
    public Object suspendResult;

    public ToggleContinuation(r1_2 viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.viewModel.setEnabled(false, this);
    }
}
