/*
 * Coroutine body that drops a stored preset id once no item from the CacheStore carries it. invoke
 * builds a fresh instance through create and runs invokeSuspend at once. The body contains no
 * suspending call, so it returns Unit. The h0.a0 state comes from the caller and is read again on
 * every comparison.
 */
package app.ui2;

import app.iconpack2.ModifierPreset;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackPositionChecker extends SuspendLambda implements Function2 {
    public final h0.a0 lastValue;
    public final CacheStore source;

    public PlaybackPositionChecker(CacheStore cacheStore, h0.a0 mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = cacheStore;
        this.lastValue = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackPositionChecker(this.source, this.lastValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaybackPositionChecker playbackPositionChecker = (PlaybackPositionChecker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playbackPositionChecker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        h0.C_2 providedLocal = PresetComposables.presetLocal;
        h0.a0 mutableState = this.lastValue;
        // clears the stored id once no item carries it any more
        if (((Long) mutableState.getValue()) != null) {
            // With ids 3 and 5 and a stored 5 the method returns early and keeps 5; with only 3,
            // or with an empty list, the loop finds nothing and the value becomes null.
            List items = this.source.getItems();
            // getItems returns a List, so the instanceof test always holds and the check reduces
            // to a non-empty test; an empty list falls straight to clearing.
            if (!(items instanceof Collection) || !items.isEmpty()) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    long id = ((ModifierPreset) it.next()).id;
                    Long current = (Long) mutableState.getValue();
                    if (current != null && id == current.longValue()) {
                        return Unit.INSTANCE;
                    }
                }
            }
            mutableState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
