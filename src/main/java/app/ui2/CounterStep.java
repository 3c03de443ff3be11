package app.ui2;

/**
 * Advances or rewinds a shared tab counter by one step, and runs the action instead of moving when
 * the counter is already at the edge.
 */
public final class CounterStep implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableIntState counter;

    public CounterStep(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableIntState counter, int mode) {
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
                if (counter.getIntValue() > 0) {
                    counter.setIntValue(counter.getIntValue() - 1);
                } else {
                    function0 = action;
                    function0.invoke();
                }
                obj = kotlin.Unit.INSTANCE;
                return obj;
            default:
                androidx.compose.runtime.ProvidableCompositionLocal slot28 = ThemeHolderKt.getLocalIntroTargets();
                function0 = action;
                // Runs the action only when the counter is at the last intro step; any other value
                // moves the counter forward by one.
                if (counter.getIntValue() == kotlin.collections.CollectionsKt.getLastIndex(ThemeHolderKt.getSections())) {
                    function0.invoke();
                } else {
                    counter.setIntValue(counter.getIntValue() + 1);
                }
                obj = kotlin.Unit.INSTANCE;
                return obj;
        }
    }
}
