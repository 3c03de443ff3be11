/*
 * A pointer input handler that gives all its captured states and the drag callback to a new
 * PointerDragLambda, then runs it through z.L1.b with the pointer scope.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final h0.a0 dragActive;
    public final h0.e0_2 dragOffset;
    public final h0.a0 startState;
    public final h0.a0 endState;
    public final r5.c_2 onDrag;
    public final h0.a0 sizeState;

    public PointerDragHandler(h0.a0 mutableState, h0.e0_2 offsetState, h0.a0 mutableState2, h0.a0 mutableState3, r5.c_2 function1, h0.a0 mutableState4) {
        this.dragActive = mutableState;
        this.dragOffset = offsetState;
        this.startState = mutableState2;
        this.endState = mutableState3;
        this.onDrag = function1;
        this.sizeState = mutableState4;
    }

    @Override
    public final Object invoke(N0.y_2 pointerScope, i5.c_2 continuation) {
        Object result = z.L1.b(pointerScope, new PointerDragLambda(this.dragActive, this.dragOffset, this.startState, this.endState, this.onDrag, this.sizeState, null), continuation);
        // The coroutine suspension marker is returned unchanged so the caller waits for
        // resumption. Any other result is replaced by e5.s_2.a.
        return result == j5.a_2.COROUTINE_SUSPENDED ? result : e5.s_2.a;
    }
}
