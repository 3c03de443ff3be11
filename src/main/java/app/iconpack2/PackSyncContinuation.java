/*
 * Holds the state of a suspended AppSettings.load call and, on resume, stores the value and calls
 * load again with itself.
 */
package app.iconpack2;

import common.Companion;
import coroutines.Continuation;
import suspend.ContinuationImpl;

public final class PackSyncContinuation extends ContinuationImpl {
    public Object L$0;
    public Companion L$1;
    public Object result;
    public int label;

    public PackSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label so load can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AppSettings.load(null, this);
    }
}
