/*
 * Holds resume state for r1_2.load: invokeSuspend saves the resumed result, sets the sign bit of
 * stateLabel and calls load again with 0, false, false and this continuation; its other fields are
 * not set here.
 */
package app.main;

import k5.c_2;

public final class ViewModelLoadContinuation extends c_2 {
    public final r1_2 viewModel;
    public K5.a_2 lastResult;
    public boolean isRefreshing;
    public boolean isSaving;
    public long startTime;
    public int stateLabel;
    public Object suspendResult;

    public ViewModelLoadContinuation(r1_2 viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.viewModel.load(0L, false, false, this);
    }
}
