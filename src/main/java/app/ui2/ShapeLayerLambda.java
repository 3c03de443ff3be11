/*
 * A composable content lambda that holds nine captured settings. When the runtime invokes it with
 * a Composer and a changed-flags number, it either renders AppsScreenKt.sortFilterMenu with all
 * nine values in constructor order or skips its group.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.iconpack2.Mode;
import androidx.compose.runtime.Composer;

public final class ShapeLayerLambda implements Function2 {
    public final Function1 applyCustom;
    public final boolean applyExisting;
    public final boolean applyGenerated;
    public final Function1 colorizerStyle;
    public final boolean outlineAdd;
    public final Function1 outlineStyle;
    public final Mode shapeCrop;
    public final Function1 shapeStyle;
    public final boolean source;

    public ShapeLayerLambda(Mode shapeCrop, boolean source, boolean outlineAdd, Function1 outlineStyle, Function1 shapeStyle, Function1 colorizerStyle, boolean applyGenerated, boolean applyExisting, Function1 applyCustom) {
        this.shapeCrop = shapeCrop;
        this.source = source;
        this.outlineAdd = outlineAdd;
        this.outlineStyle = outlineStyle;
        this.shapeStyle = shapeStyle;
        this.colorizerStyle = colorizerStyle;
        this.applyGenerated = applyGenerated;
        this.applyExisting = applyExisting;
        this.applyCustom = applyCustom;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The low two bits of the changed mask equal 2 when the caller reports nothing new. Only
        // in that case, and only while the composer allows skipping, is the group skipped. Any
        // other mask, such as 0 or 1, re-renders the menu.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            AppsScreenKt.sortFilterMenu(this.shapeCrop, this.source, this.outlineAdd, this.outlineStyle, this.shapeStyle, this.colorizerStyle, this.applyGenerated, this.applyExisting, this.applyCustom, composer, 0, 0);
        } else {
            // Skipping jumps past the group's stored content, so the menu from the last
            // composition stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
