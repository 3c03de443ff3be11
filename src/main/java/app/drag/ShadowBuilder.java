/*
 * Drag shadow builder that paints through a callback over a DrawScope. onDrawShadow points the
 * scope's draw state at the system canvas, runs drawAction, then restores the state it found.
 * onProvideShadowMetrics converts the packed size to pixels and centers the touch point.
 */
package app.drag;

import A0.CanvasHolder;
import A0.CanvasScope;
import A0.DrawTarget;
import C0.DrawScope;
import C0.DrawState;
import r1.Density;
import r1.DragLayout;
import r1.LayoutDirection;
import r5.Function1;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import j3.ComposeNodeSetter;

public final class ShadowBuilder extends View.DragShadowBuilder {
    public final DragLayout layout;
    /**
     * Packed size: the float bits of the width sit in the high 32 bits and those of the height in
     * the low 32 bits.
     */
    public final long size;
    public final Function1 drawAction;

    public ShadowBuilder(DragLayout layout, long size, Function1 drawAction) {
        super();
        this.layout = layout;
        this.size = size;
        this.drawAction = drawAction;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawScope drawScope = new DrawScope();
        // The layout direction is always Ltr here, whatever the layout uses.
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas previousCanvas = CanvasHolder.canvas;
        CanvasScope androidCanvas = new CanvasScope();
        androidCanvas.canvas = canvas;
        DrawState drawState = drawScope.state;
        Density prevDensity = drawState.density;
        LayoutDirection prevLayoutDirection = drawState.layoutDirection;
        DrawTarget prevCanvas = drawState.target;
        long prevSize = drawState.size;
        // The four fields are saved just above and restored after end(), so the draw state ends as
        // it began; layout serves as the density.
        drawState.density = layout;
        drawState.layoutDirection = layoutDirection;
        drawState.target = androidCanvas;
        drawState.size = size;
        // drawAction runs between begin and end on the wrapper around the canvas passed in.
        androidCanvas.begin();
        drawAction.invoke(drawScope);
        androidCanvas.end();
        drawState.density = prevDensity;
        drawState.layoutDirection = prevLayoutDirection;
        drawState.target = prevCanvas;
        drawState.size = prevSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long packedSize = size;
        // The width is taken from the high half; a size whose high word holds the bits of 300f
        // gives a width of 300.
        float width = Float.intBitsToFloat((int) (packedSize >> 32));
        DragLayout density = layout;
        // Each side is divided by the layout's density before toPixels converts it.
        int widthPx = ComposeNodeSetter.toPixels(density, width / density.getDensity());
        int heightPx = ComposeNodeSetter.toPixels(density, Float.intBitsToFloat((int) (packedSize & 0xFFFFFFFFL)) / density.getDensity());
        outShadowSize.set(widthPx, heightPx);
        // The touch point is the center, using integer division, so a 201 by 100 shadow is touched
        // at (100, 50).
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
