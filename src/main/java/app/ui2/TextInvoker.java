package app.ui2;

import app.work.EditorComposables;

/**
 * Id 0 draws titledText and every other id draws labeledValue, both with the same two captured
 * strings.
 */
public final class TextInvoker implements kotlin.jvm.functions.Function2 {
    public final String f$0;
    public final String f$1;
    public final int $r8$classId;

    /**
     * The first int is not kept; only the second selects the branch.
     */
    public TextInvoker(int i, int i2, String str, String str2) {
        this.$r8$classId = i2;
        this.f$0 = str;
        this.f$1 = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit;
        int i = this.$r8$classId;
        String str = this.f$0;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                EditorComposables.titledText(str, this.f$1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                unit = kotlin.Unit.INSTANCE;
                return unit;
            default:
                util.RoundingUtils.labeledValue(str, this.f$1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                unit = kotlin.Unit.INSTANCE;
                return unit;
        }
    }
}
