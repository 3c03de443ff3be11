/*
 * Flips the filled flag of one PathEntry at a fixed position in the holder's item list. It writes
 * a modified copy of the list back rather than editing the original list.
 */
package app.ui2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplaceItemAction implements Function0 {
    public final UiState holder;

    public final int index;

    public final PathEntry item;

    public ReplaceItemAction(UiState holder, int index, PathEntry item) {
        this.holder = holder;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        UiState state = holder;
        ArrayList element = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) state.getItems());
        // Same entry with the enabled flag toggled
        PathEntry it = item.copy(item.getPath(), !item.getFilled(), item.getBaseStroke());
        element.set(index, it);
        state.items.setValue(element);
        return Unit.INSTANCE;
    }
}
