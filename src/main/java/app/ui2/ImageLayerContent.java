/*
 * Holds every argument of ColorTargets.ImageColorPicker and makes that call when invoked as a
 * Compose (Composer, Int) function. The bitmap, item list, scale, two Function1 callbacks, float
 * range, enabled flag and label are stored as given and passed in constructor order.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ImageLayerContent implements Function2 {
    public final Bitmap bitmap;
    public final List items;
    public final float scale;
    public final Function1 onPick;
    public final Function1 onDrop;
    public final ClosedFloatingPointRange modifier;
    public final boolean enabled;
    public final String label;
    /**
     * Holds the constructor's final int, which is passed as the last argument of ImageColorPicker
     * after the changed mask.
     */
    public final int flags;

    public ImageLayerContent(Bitmap bitmap, List items, float scale, Function1 onPick, Function1 onDrop, ClosedFloatingPointRange modifier, boolean enabled, String label, int changed, int flags) {
        this.bitmap = bitmap;
        this.items = items;
        this.scale = scale;
        this.onPick = onPick;
        this.onDrop = onDrop;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.flags = flags;
    }

    /**
     * The changed mask is RecomposeScopeImplKt.updateChangedFlags(1) in every call. A first
     * argument that is not a Composer, or a second that is not a Number, fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        Composer composer = (Composer) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Bitmap bitmap = this.bitmap;
        List items = this.items;
        float scale = this.scale;
        Function1 onPick = this.onPick;
        Function1 onDrop = this.onDrop;
        ClosedFloatingPointRange modifier = this.modifier;
        boolean enabled = this.enabled;
        String label = this.label;
        int flags = this.flags;
        ColorTargets.ImageColorPicker(bitmap, items, scale, onPick, onDrop, modifier, enabled, label, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
