/*
 * Holds label and result for SuspendMapper.transform. On resume it records the result and
 * re-enters transform with null and itself as the continuation.
 */
package app.main;

import app.flow2.SuspendMapper;

public final class SuspendContinuation extends k5.c_2 {
    public int label;
    public Object result;
    public final SuspendMapper mapper;

    public SuspendContinuation(SuspendMapper suspendMapper, i5.c_2 continuation) {
        this.mapper = suspendMapper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.mapper.transform(null, this);
    }
}
