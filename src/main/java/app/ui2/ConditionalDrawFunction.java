package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import work.WorkContent;

/**
 * Forwards to one of two composables by id, passing the stored float and callback on each time.
 */
public final class ConditionalDrawFunction implements Function2 {

    public final int id;
    public final float value;
    public final Function1 callback;

    /**
     * The third argument is not stored, and only the fourth picks the target.
     */
    public ConditionalDrawFunction(float f, Function1 function1, int i, int i2) {
        this.id = i2;
        this.value = f;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        float f = this.value;
        Function1 function1 = this.callback;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // J(1) passes the forced-update change flag to the callee on every call.
                WorkContent.show(f, function1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                ShapePaths.draw(f, function1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
