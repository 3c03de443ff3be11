/*
 * Holds resume state for the static r1_2.loadProfile: invokeSuspend saves the resumed result, sets
 * the sign bit of stateLabel and calls loadProfile again with the view model, two nulls and this
 * continuation.
 */
package app.main;

import k5.c_2;

public final class ProfileLoadContinuation extends c_2 {
    public final r1_2 viewModel;
    public Y1.h_2 profileFlow;
    public int stateLabel;
    public Object suspendResult;
    public M4.w1_2 profile;

    public ProfileLoadContinuation(r1_2 viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return r1_2.loadProfile(this.viewModel, null, null, this);
    }
}
