package app.ui2;

import app.dao.RuleWithDetails;

public final class ResultDispatcher implements r5.a_2 {
    public final int mode;
    public final r5.c_2 callback;
    public final RuleWithDetails result;

    public ResultDispatcher(int mode, RuleWithDetails result, r5.c_2 callback) {
        this.mode = mode;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Both branches call the callback exactly once. The default branch reads result.rule, so
        // it needs a non-null result that has a rule.
        switch (mode) {
            case 0:
                callback.invoke(result);
                obj = e5.s_2.a;
                return obj;
            default:
                Long id = result.rule.id;
                callback.invoke(id);
                obj = e5.s_2.a;
                return obj;
        }
    }
}
