package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer-input handler that runs the drag gesture loop with the captured drag and size states.
 */
public final class PointerDragHandler implements PointerInputEventHandler {
    public final androidx.compose.runtime.MutableState dragActive;
    public final h0.e0_2 dragOffset;
    public final androidx.compose.runtime.MutableState startState;
    public final androidx.compose.runtime.MutableState endState;
    public final kotlin.jvm.functions.Function1 onDrag;
    public final androidx.compose.runtime.MutableState sizeState;

    public PointerDragHandler(androidx.compose.runtime.MutableState mutableState, h0.e0_2 offsetState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.MutableState mutableState4) {
        this.dragActive = mutableState;
        this.dragOffset = offsetState;
        this.startState = mutableState2;
        this.endState = mutableState3;
        this.onDrag = function1;
        this.sizeState = mutableState4;
    }

    @Override
    public final Object invoke(N0.y_2 pointerScope, kotlin.coroutines.Continuation continuation) {
        Object result = z.L1.b(pointerScope, new PointerDragLambda(this.dragActive, this.dragOffset, this.startState, this.endState, this.onDrag, this.sizeState, null), continuation);
        // A suspended result is passed straight back; otherwise the call has completed and returns
        // unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
