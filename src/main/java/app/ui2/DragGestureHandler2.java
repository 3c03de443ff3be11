/*
 * Pointer input handler that runs a new DragGestureLambda for each gesture in turn. The lambda is
 * built from two captured offsets and four MutableState values, and the same offsets and state
 * objects go to every gesture.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler2 implements PointerInputEventHandler {
    public final float offsetX;

    public final float offsetY;

    public final androidx.compose.runtime.MutableState leftState;

    public final androidx.compose.runtime.MutableState topState;

    public final androidx.compose.runtime.MutableState rightState;

    public final androidx.compose.runtime.MutableState bottomState;

    public DragGestureHandler2(float offsetX, float offsetY, androidx.compose.runtime.MutableState leftState, androidx.compose.runtime.MutableState topState, androidx.compose.runtime.MutableState rightState, androidx.compose.runtime.MutableState bottomState) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.leftState = leftState;
        this.topState = topState;
        this.rightState = rightState;
        this.bottomState = bottomState;
    }

    @Override
    public final Object invoke(PointerInputScope rememberScaffoldState, Continuation c) {
        // awaitEachGesture repeats the block for each gesture while the coroutine stays active, so
        // this call only completes when that loop ends.
        Object loadingState = androidx.compose.foundation.gestures.ForEachGestureKt.awaitEachGesture(rememberScaffoldState, new DragGestureLambda(
                offsetX, offsetY, leftState, topState, rightState, bottomState, null), c);
        // When the wait suspends, the COROUTINE_SUSPENDED marker must be returned unchanged so
        // that the caller resumes this handler later. Only a completed wait yields Unit.
        if (loadingState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadingState;
        }
        return Unit.INSTANCE;
    }
}
