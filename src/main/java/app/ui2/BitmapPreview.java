package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invocation wrapper that redraws SegmentPreview with the same captured arguments.
 */
public final class BitmapPreview implements Function2 {
    public final A0.h_2 $imageHolder;
    public final ImageInfo $info;
    public final Bitmap $image;
    public final Rect $imageBounds;
    public final List $imageNames;
    public final List $packbackColors;
    public final r5.c_2 $callback;
    public final t0.r_2 $modifier;
    public final int $$changed;

    public BitmapPreview(A0.h_2 imageHolder, ImageInfo imageInfo, Bitmap bitmap, Rect rect, List list, List list2, r5.c_2 callback, t0.r_2 modifier, int changed) {
        this.$imageHolder = imageHolder;
        this.$info = imageInfo;
        this.$image = bitmap;
        this.$imageBounds = rect;
        this.$imageNames = list;
        this.$packbackColors = list2;
        this.$callback = callback;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        // The lowest bit is forced on before the flags are handed back, so the redraw is not
        // skipped; for example, changed 6 becomes 7.
        int changed = h0.b_2.J(this.$$changed | 1);
        r5.c_2 callback = this.$callback;
        t0.r_2 modifier = this.$modifier;
        ColorTargets.SegmentPreview(this.$imageHolder, this.$info, this.$image, this.$imageBounds, this.$imageNames, this.$packbackColors, callback, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
