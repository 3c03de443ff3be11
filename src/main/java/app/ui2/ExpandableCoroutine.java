package app.ui2;

import java.util.List;

import app.drawable.VectorIconBuilder;

/**
 * When the holder is visible, passes item, or null if the holder has no items, to the callback
 * currently held in the state.
 */
public final class ExpandableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final UiState holder;
    public final VectorIconBuilder item;

    public final androidx.compose.runtime.MutableState callback;

    public ExpandableCoroutine(UiState holder, VectorIconBuilder item, androidx.compose.runtime.MutableState s3, kotlin.coroutines.Continuation c_) {
        super(2, c_);
        this.holder = holder;
        this.item = item;
        this.callback = s3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object a, kotlin.coroutines.Continuation b) {
        return new ExpandableCoroutine(holder, item, callback, b);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ExpandableCoroutine create = (ExpandableCoroutine) create((kotlinx.coroutines.CoroutineScope) a, (kotlin.coroutines.Continuation) b);
        kotlin.Unit t = kotlin.Unit.INSTANCE;
        create.invokeSuspend(t);
        return t;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (((Boolean) holder.visible.getValue()).booleanValue()) {
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) callback.getValue();
            // An empty item list clears the selection
            List selection = holder.getItems();
            Object selection1;
            if (selection.isEmpty()) {
                selection1 = null;
            } else {
                selection1 = item;
            }
            function1.invoke(selection1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
