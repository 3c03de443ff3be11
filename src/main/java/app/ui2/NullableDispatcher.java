package app.ui2;

import app.dao.RuleWithDetails;

/**
 * Unlike ResultDispatcher, a null result is skipped quietly and the callback never runs.
 */
public final class NullableDispatcher implements r5.a_2 {
    public final int mode;
    public final RuleWithDetails result;
    public final r5.c_2 callback;

    public NullableDispatcher(int mode, RuleWithDetails result, r5.c_2 callback) {
        this.mode = mode;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (mode) {
            case 0:
                RuleWithDetails details = result;
                if (details != null) {
                    callback.invoke(details);
                }
                obj = e5.s_2.a;
                return obj;
            default:
                RuleWithDetails current = result;
                if (current != null) {
                    // Reads rule.id only after the null check, so rule must be set on a non-null
                    // result.
                    Long id = current.rule.id;
                    callback.invoke(id);
                }
                obj = e5.s_2.a;
                return obj;
        }
    }
}
