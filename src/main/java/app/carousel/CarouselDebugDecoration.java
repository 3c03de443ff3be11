/*
 * Draws a debug line over a RecyclerView that uses a carousel layout manager, once for each entry
 * in the debug item list. For each entry it blends a paint color, then reads the manager's anchor
 * to place the line. When the manager's O() is true, it draws a vertical line at x zero across the
 * height. Otherwise it draws a horizontal line at y zero across the width. The anchor's mode
 * decides whether padding trims each end.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.graphics.ColorBlend;
import app.recycler.DecorationBase;
import app.recycler.LayoutManagerBase;

import com.google.android.material.carousel.CarouselLayoutManager;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class CarouselDebugDecoration extends DecorationBase {
    public final Paint paint = new Paint();
    public final List debugItems = DesugarCollections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        // The stroke width is read from a dimension resource on every draw, so it replaces the
        // width set in the constructor.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(2131099885));
        for (DebugItem item : (List<DebugItem>) this.debugItems) {
            // Read for its class initialization only.
            int token = ColorBlend.token;
            // Blends magenta toward blue by a fraction of zero.
            float inverse = 1.0f - 0.0f;
            // With a blend fraction of zero, each channel takes the second color's value
            // unchanged. For example, red = r1 * 0 + r2 * 1 = r2.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverse;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverse;
            this.paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The layout manager is cast without a check, so the RecyclerView must use a
            // CarouselLayoutManager.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).O()) {
                CarouselAnchor carouselAnchor = ((CarouselLayoutManager) recyclerView.getLayoutManager()).i;
                // A nonzero anchor mode starts the line below the top padding and ends it above
                // the bottom padding. Mode zero spans the full height.
                float top = carouselAnchor.mode != 0 ? carouselAnchor.layoutManager.paddingTop() : 0;
                CarouselAnchor carouselAnchor2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).i;
                int bottom;
                if (carouselAnchor2.mode != 0) {
                    LayoutManagerBase layoutManager = carouselAnchor2.layoutManager;
                    bottom = layoutManager.height - layoutManager.paddingBottom();
                } else {
                    bottom = carouselAnchor2.layoutManager.height;
                }
                canvas.drawLine(0.0f, top, 0.0f, bottom, this.paint);
            } else {
                CarouselAnchor carouselAnchor3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).i;
                // The padding rule is reversed here: mode zero insets the left and right ends by
                // padding, while a nonzero mode spans from 0 to the full width.
                float left = carouselAnchor3.mode != 0 ? 0 : carouselAnchor3.layoutManager.paddingLeft();
                CarouselAnchor carouselAnchor4 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).i;
                int right;
                if (carouselAnchor4.mode != 0) {
                    right = carouselAnchor4.layoutManager.width;
                } else {
                    LayoutManagerBase layoutManager = carouselAnchor4.layoutManager;
                    right = layoutManager.width - layoutManager.paddingRight();
                }
                canvas.drawLine(left, 0.0f, right, 0.0f, this.paint);
            }
        }
    }
}
