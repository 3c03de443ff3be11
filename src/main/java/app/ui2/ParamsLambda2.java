package app.ui2;

import app.effect.IconPickerUtilsKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper around ShimmerProgressBar; the constructor's fifth int is ignored.
 */
public final class ParamsLambda2 implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public ParamsLambda2(int i, int i2, int i3, int i4, int i5) {
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.fourth = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Uses a fixed changed mask of J(1).
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int i = this.third;
        int i2 = this.fourth;
        IconPickerUtilsKt.ShimmerProgressBar(this.first, this.second, i, i2, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
