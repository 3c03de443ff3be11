/*
 * Composable content for a ColorSegment. Kind 0 shows its coverage as a whole percentage, and any
 * other kind shows an 18-unit circle filled with its color. Both branches skip when the low two
 * bits of the changed int equal 2 and the composer reports that it is skipping.
 */
package app.ui2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.SizeWrapper;
import app.compose.SurfaceWrapper;
import app.compose.TextWrapper;
import app.effect2.ColorSegment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLabel implements Function2 {
    public final int kind;
    public final ColorSegment progress;

    public ProgressLabel(ColorSegment colorSegment, int i) {
        this.kind = i;
        this.progress = colorSegment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: a changed value of 6 gives 6 & 3 = 2, so the group may be skipped; a
                // value of 7 gives 3, so the text is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // coverage is scaled by 100 and rounded to the nearest int, so 0.256 shows as
                    // 26%; a NaN coverage makes roundToInt throw.
                    TextWrapper.Text(kotlin.math.MathKt.roundToInt(this.progress.coverage * 100) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    RoundedCornerShape icon = RoundedCornerShapeKt.getCircleShape();
                    // The swatch has no content
                    SurfaceWrapper.Surface(SizeWrapper.size(Modifier.Companion, 18), icon, ColorKt.Color(this.progress.color), 0L, 0.0f, 0.0f, null, (content, changed) -> Unit.INSTANCE, composer2, 12582918, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
