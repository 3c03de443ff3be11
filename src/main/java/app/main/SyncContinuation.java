/*
 * Holds resume state for r1_2.sync: invokeSuspend saves the resumed result, sets the sign bit of
 * stateLabel and calls sync again with 0, three nulls and this continuation; its other public
 * fields are not touched here.
 */
package app.main;

import k5.c_2;

public final class SyncContinuation extends c_2 {
    public K5.c_2 cursor;
    public Object key;
    public int stateLabel;
    public R4.f_2 target;
    public long startTime;
    public V4.g_2 source;
    public final r1_2 viewModel;
    public Object suspendResult;

    public SyncContinuation(r1_2 viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.viewModel.sync(0L, null, null, null, this);
    }
}
