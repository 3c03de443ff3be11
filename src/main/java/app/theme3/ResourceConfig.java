/*
 * Reads one boolean switch and three integer attributes from a Context, plus the display density,
 * once at construction, and keeps them in final fields.
 */
package app.theme3;

import Z.AttrResolver;
import Z.LazyKt;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceConfig {
    /**
     * Math.round of 5.1000000000000005 gives 5.
     */
    public static final int DEFAULT_RADIUS = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int elevationAttr;
    public final int radiusAttr;
    public final int insetAttr;
    public final float density;

    public ResourceConfig(Context context) {
        TypedValue resolvedValue = LazyKt.resolveAttribute(context, 2130903441);
        // True only when the attribute resolves, has type 18 (TypedValue.TYPE_INT_BOOLEAN) and has
        // nonzero data.
        this.enabled = (resolvedValue == null || resolvedValue.type != 18 || resolvedValue.data == 0) ? false : true;
        // Each of the three lookups passes 0 as its third argument.
        this.elevationAttr = AttrResolver.getIntAttr(context, 2130903440, 0);
        this.radiusAttr = AttrResolver.getIntAttr(context, 2130903439, 0);
        this.insetAttr = AttrResolver.getIntAttr(context, 2130903312, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
