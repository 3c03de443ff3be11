/*
 * Passes either the stored RuleWithDetails or its rule id to a callback, and does nothing when the
 * stored value is null.
 */
package app.ui2;

import app.dao.RuleWithDetails;

public final class NullableDispatcher implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final RuleWithDetails result;
    public final kotlin.jvm.functions.Function1 callback;

    public NullableDispatcher(int mode, RuleWithDetails result, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Mode 0 sends the object itself; every other mode sends getRule().getId() as a Long, so
        // the callback must accept the type its mode sends.
        switch (mode) {
            case 0:
                RuleWithDetails details = result;
                if (details != null) {
                    callback.invoke(details);
                }
                obj = kotlin.Unit.INSTANCE;
                return obj;
            default:
                RuleWithDetails current = result;
                if (current != null) {
                    Long id = current.getRule().getId();
                    callback.invoke(id);
                }
                obj = kotlin.Unit.INSTANCE;
                return obj;
        }
    }
}
