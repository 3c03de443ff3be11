/*
 * Single shared pointer-input handler that runs CoroutineUtils.runWithScope with a ValueMapper of
 * variant 12. It passes the suspended marker through unchanged, and returns Unit when the call
 * finishes without suspending.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.core.base.Unit;
import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import gestures.CoroutineUtils;
import pointer.PointerScope;

public final class PointerEventHandler implements PointerInputEventHandler {
    public static final PointerEventHandler INSTANCE = new PointerEventHandler();

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        Object obj = CoroutineUtils.runWithScope(
                pointerScope, null, new ValueMapper(12), continuation, 7);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
