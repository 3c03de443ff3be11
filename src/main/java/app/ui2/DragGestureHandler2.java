package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer input handler that runs a drag gesture loop reporting into the four edge states,
 * starting from the given offsets.
 */
public final class DragGestureHandler2 implements PointerInputEventHandler {
    public final float offsetX;

    public final float offsetY;

    public final h0.a0 leftState;

    public final h0.a0 topState;

    public final h0.a0 rightState;

    public final h0.a0 bottomState;

    public DragGestureHandler2(float offsetX, float offsetY, h0.a0 leftState, h0.a0 topState, h0.a0 rightState, h0.a0 bottomState) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.leftState = leftState;
        this.topState = topState;
        this.rightState = rightState;
        this.bottomState = bottomState;
    }

    @Override
    public final Object invoke(PointerInputScope rememberScaffoldState, Continuation c) {
        // The gesture call can suspend; the suspended marker must be passed back unchanged so the
        // coroutine machinery resumes later.
        Object loadingState = z.L1.b(rememberScaffoldState, new DragGestureLambda(
                offsetX, offsetY, leftState, topState, rightState, bottomState, null), c);
        if (loadingState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadingState;
        }
        return Unit.INSTANCE;
    }
}
