/*
 * Captures every argument needed by ColorTargets.SegmentPreview, so that call can be run again
 * later as a two-argument function of a composer. Each invocation passes the same captured values
 * in the same order and returns Unit.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BitmapPreview implements Function2 {
    public final ImageBitmap $imageHolder;
    public final SelectionMasks $info;
    public final Bitmap $image;
    public final Rect $imageBounds;
    public final List $imageNames;
    public final List $packbackColors;
    public final Function1 $callback;
    public final Modifier $modifier;
    /**
     * Holds the flags value from the original call. It is reused on every invocation instead of
     * any flags arriving with the composer, and obj2 is never read.
     */
    public final int $$changed;

    public BitmapPreview(ImageBitmap imageHolder, SelectionMasks imageInfo, Bitmap bitmap, Rect rect, List list, List list2, Function1 callback, Modifier modifier, int changed) {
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
        Composer composer = (Composer) obj;
        // ORing in 1 sets bit 0 before updateChangedFlags is applied. For example, stored flags 6
        // become 7, and stored flags 7 stay 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 callback = this.$callback;
        Modifier modifier = this.$modifier;
        // The arguments follow the constructor order exactly, so adding a parameter means changing
        // the constructor, the fields and this call together.
        ColorTargets.SegmentPreview(this.$imageHolder, this.$info, this.$image, this.$imageBounds, this.$imageNames, this.$packbackColors, callback, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
