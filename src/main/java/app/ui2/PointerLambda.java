/*
 * Pointer input handler that, when consume is true, runs one of two suspending routines on the
 * shared pressed state; when consume is false it returns Unit at once. Kind 0 passes a PackCache
 * to z.L1.b, and any other kind passes a SuspendActionCoroutine to B5.F_2.j.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerLambda implements PointerInputEventHandler {
    public final int kind;
    public final boolean consume;
    public final h0.a0 pressed;

    public PointerLambda(boolean z, h0.a0 mutableState, int i) {
        this.kind = i;
        this.consume = z;
        this.pressed = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        switch (this.kind) {
            case 0:
                if (this.consume) {
                    Object trackGesture = z.L1.b(pointerInputScope, new PackCache(this.pressed, null), continuation);
                    // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend until the
                    // routine resumes it; any other result is dropped and Unit is returned.
                    if (trackGesture == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return trackGesture;
                    }
                }
                return Unit.INSTANCE;
            default:
                if (this.consume) {
                    Object withScope = B5.F_2.j(new SuspendActionCoroutine(pointerInputScope, this.pressed, null), continuation);
                    if (withScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return withScope;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
