package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Keeps the arguments for ImageColorPicker so the call can be replayed later with a new composer.
 */
public final class ImageLayerContent implements r5.e_2 {
    public final Bitmap bitmap;
    public final List items;
    public final float scale;
    public final r5.c_2 onPick;
    public final r5.c_2 onDrop;
    public final w5.a_2 modifier;
    public final boolean enabled;
    public final String label;
    public final int flags;

    /**
     * The changed argument is accepted but never stored.
     */
    public ImageLayerContent(Bitmap bitmap, List items, float scale, r5.c_2 onPick, r5.c_2 onDrop, w5.a_2 modifier, boolean enabled, String label, int changed, int flags) {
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

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        h0.s_2 composer = (h0.s_2) obj;
        Number number = (Number) changedRaw;
        // The second argument is only unboxed. A value that is not a Number throws
        // ClassCastException on the line above.
        number.intValue();
        // Changed bits from the caller are ignored. The replayed call always gets h0.b_2.J(1).
        int changed = h0.b_2.J(1);
        Bitmap bitmap = this.bitmap;
        List items = this.items;
        float scale = this.scale;
        r5.c_2 onPick = this.onPick;
        r5.c_2 onDrop = this.onDrop;
        w5.a_2 modifier = this.modifier;
        boolean enabled = this.enabled;
        String label = this.label;
        int flags = this.flags;
        ColorTargets.ImageColorPicker(bitmap, items, scale, onPick, onDrop, modifier, enabled, label, composer, changed, flags);
        return e5.s_2.a;
    }
}
