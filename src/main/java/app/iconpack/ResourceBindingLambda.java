/*
 * Binds a list of items through a codec built for one icon set, optionally paired with a drawable
 * loader for a second set. invokeSuspend asks IconRequestFactory for the codec and creates a
 * DrawableLoader only when the second set is non-null. It then wraps that loader together with the
 * MergeEntryAction sink in a ResourceBinding and passes the items and the binding to bindAll.
 */
package app.iconpack;

import app.codec.Codec;
import app.effect2.DrawableLoader;
import app.effect2.IconSet;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResourceBindingLambda extends SuspendLambda implements Function2 {
    public final IconRequestFactory this$0;
    public final IconSet value;
    public final IconSet this$1;
    public final List items;
    public final MergeEntryAction sink;

    public ResourceBindingLambda(IconRequestFactory iconRequestFactory, IconSet value, IconSet drawableSet, List items, MergeEntryAction sink, Continuation continuation) {
        super(2, continuation);
        this.this$0 = iconRequestFactory;
        this.value = value;
        this.this$1 = drawableSet;
        this.items = items;
        this.sink = sink;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create ignores its value argument and rebuilds the lambda from the captured fields, so
        // the scope it is given is not kept.
        MergeEntryAction sinkValue = sink;
        return new ResourceBindingLambda(this.this$0, this.value, this.this$1, this.items, sinkValue, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ResourceBindingLambda lambda = (ResourceBindingLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        // invoke runs the body and returns Unit itself, discarding whatever invokeSuspend returns.
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T($result);
        IconRequestFactory factory = this.this$0;
        Codec codec = IconRequestFactory.createRequest(factory, this.value);
        IconSet drawableSet = this.this$1;
        DrawableLoader drawableLoader = drawableSet != null ? IconRequestFactory.createDrawableLoader(factory, drawableSet) : null;
        ResourceBinding function = new ResourceBinding(sink, drawableLoader);
        codec.bindAll(items, function);
        return Unit.INSTANCE;
    }
}
