/*
 * Passes the stored RuleWithDetails, or its rule id, to a callback without any null check.
 */
package app.ui2;

import app.dao.RuleWithDetails;

public final class ResultDispatcher implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;
    public final RuleWithDetails result;

    public ResultDispatcher(int mode, RuleWithDetails result, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (mode) {
            case 0:
                callback.invoke(result);
                obj = kotlin.Unit.INSTANCE;
                return obj;
            // Any non-zero mode calls result.getRule(), so a null result throws
            // NullPointerException here; mode 0 hands null through to the callback instead.
            default:
                Long id = result.getRule().getId();
                callback.invoke(id);
                obj = kotlin.Unit.INSTANCE;
                return obj;
        }
    }
}
