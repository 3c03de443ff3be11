/*
 * Starts pointer handling for an image area. It hands z.K1.d a DragGestureBlock built from the
 * stored Rect, Bitmap, item list, both h0.a0 holders and the current pointerInputScope.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.layout.DragGestureBlock;

import java.util.List;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final Rect bounds;
    public final Bitmap bitmap;
    public final List items;
    public final h0.a0 dragOffset;
    public final h0.a0 hoverState;

    public DragGestureHandler(Rect bounds, Bitmap bitmap, List items, h0.a0 dragOffset, h0.a0 hoverState) {
        this.bounds = bounds;
        this.bitmap = bitmap;
        this.items = items;
        this.dragOffset = dragOffset;
        this.hoverState = hoverState;
    }

    @Override
    public final Object invoke(N0.y_2 pointerInputScope, i5.c_2 continuation) {
        Rect rect = this.bounds;
        Bitmap bitmap = this.bitmap;
        List list = this.items;
        Object result = z.K1.d(pointerInputScope, null, new DragGestureBlock(rect, bitmap, pointerInputScope, list, this.dragOffset, this.hoverState), continuation, 7);
        // A COROUTINE_SUSPENDED result is returned as is, so the suspension reaches the caller;
        // any other result becomes e5.s_2.a.
        return result == j5.a_2.COROUTINE_SUSPENDED ? result : e5.s_2.a;
    }
}
