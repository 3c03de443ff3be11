/*
 * Coroutine body that calls viewModel.loadMap() and writes the returned Map into mapState through
 * setValue. invoke creates a fresh instance for the given continuation, runs the body at once with
 * Unit and returns Unit. The body never suspends, so the load runs on the thread that invokes it.
 */
package app.ui2;

import app.main.MainViewModel2;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapLoaderCoroutine extends SuspendLambda implements Function2 {
    public final MainViewModel2 viewModel;

    public final h0.a0 mapState;

    public MapLoaderCoroutine(MainViewModel2 viewModel, h0.a0 mapState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.mapState = mapState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapLoaderCoroutine(viewModel, mapState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapLoaderCoroutine coroutine = (MapLoaderCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // If loadMap throws, setValue is never reached and mapState keeps its previous value.
        Map map = viewModel.loadMap();
        mapState.setValue(map);
        return Unit.INSTANCE;
    }
}
