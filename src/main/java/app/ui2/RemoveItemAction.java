/*
 * Removes the entry at a fixed position from the holder's item list. It copies the list, removes
 * the entry from the copy and stores the copy back, so the old list object is never changed.
 */
package app.ui2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final UiState holder;

    public final int index;

    public RemoveItemAction(UiState holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        UiState state = holder;
        ArrayList element = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) state.getItems());
        // remove(int) removes by position. An index outside the copy throws, and state.items is
        // then left untouched.
        element.remove(index);
        state.items.setValue(element);
        return Unit.INSTANCE;
    }
}
