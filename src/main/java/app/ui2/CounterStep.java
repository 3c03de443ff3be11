package app.ui2;

/**
 * Advances or rewinds a shared tab counter by one step, and runs the action instead of moving when
 * the counter is already at the edge.
 */
public final class CounterStep implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;
    public final h0.f0_2 counter;

    public CounterStep(kotlin.jvm.functions.Function0 action, h0.f0_2 counter, int mode) {
        this.action = action;
        this.counter = counter;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Object obj;
        kotlin.jvm.functions.Function0 function0;
        // Mode 0 steps back and runs the action on the first tab; other modes step forward and run it on the last tab.
        switch (mode) {
            case 0:
                // At zero the counter is left alone and the action runs instead, so this step
                // never takes the counter below zero.
                if (counter.g() > 0) {
                    counter.h(counter.g() - 1);
                } else {
                    function0 = action;
                    function0.invoke();
                }
                obj = kotlin.Unit.INSTANCE;
                return obj;
            default:
                h0.Z0_2 slot28 = WhatsNewTabs.defaultLocalConfig;
                function0 = action;
                // Runs the action only when the counter equals f5.p_2.X of the tabs list; any
                // other value moves the counter forward by one.
                if (counter.g() == f5.p_2.X(WhatsNewTabs.tabs)) {
                    function0.invoke();
                } else {
                    counter.h(counter.g() + 1);
                }
                obj = kotlin.Unit.INSTANCE;
                return obj;
        }
    }
}
