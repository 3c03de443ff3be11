/*
 * Coroutine body that clears a selected id held in a MutableState when no rule in a given list
 * carries that id. invoke creates a fresh instance bound to the same list and state and runs its
 * body once. It returns Unit whatever the body returns.
 */
package app.ui2;

import java.util.ArrayList;

import app.dao.RuleWithDetails;
import app.dao.WatchRule;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStaleSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each element is cast to RuleWithDetails as the loop reads it, so an element of another type
     * throws ClassCastException.
     */
    public final ArrayList $items;
    /**
     * Holds the selected id as a nullable Long. Null means nothing is selected, and in that case
     * the body does nothing.
     */
    public final androidx.compose.runtime.MutableState $selectedGroup$delegate;

    public ClearStaleSelection(ArrayList list, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.$selectedGroup$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStaleSelection(this.$items, this.$selectedGroup$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ClearStaleSelection task = (ClearStaleSelection) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState selectedGroup = this.$selectedGroup$delegate;
        // Drop the selection once the selected group is no longer among the items.
        if ((Long) selectedGroup.getValue() != null) {
            ArrayList list = this.$items;
            // An empty list skips the search and falls straight through to clearing the selection.
            if (!list.isEmpty()) {
                for (RuleWithDetails item : (ArrayList<RuleWithDetails>) list) {
                    WatchRule rule = item.getRule();
                    // The id is read again from the state on each pass instead of being captured
                    // once. If the state turns null partway through, the remaining items are
                    // skipped and the selection is then cleared.
                    Long value = (Long) selectedGroup.getValue();
                    if (value == null) {
                        continue;
                    }
                    long selectedId = value;
                    // A match ends the body and keeps the selection. For example, with selection 7
                    // and rules with ids 3 and 7, it returns at the second item.
                    if (rule.getId() == selectedId) {
                        return Unit.INSTANCE;
                    }
                }
            }
            // This is reached only when no rule id equals the selection. For example, selection 5
            // against ids 3 and 7 is cleared to null.
            selectedGroup.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
