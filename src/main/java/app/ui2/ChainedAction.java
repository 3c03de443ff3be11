/*
 * Bundles a list with two callbacks, so that running it hands the list to onItems and then runs
 * onDone.
 */
package app.ui2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChainedAction implements Function0 {
    public final int mode;

    public final Function1 onItems;

    public final List items;

    public final Function0 onDone;

    public ChainedAction(Function1 onItems, List items, Function0 onDone, int mode) {
        this.mode = mode;
        this.onItems = onItems;
        this.items = items;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Every mode value leads to the same two calls in the same order. onDone runs only after
        // onItems returns, and it is skipped if onItems throws.
        switch (mode) {
            case 0:
                onItems.invoke(items);
                onDone.invoke();
                break;
            default:
                onItems.invoke(items);
                onDone.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
