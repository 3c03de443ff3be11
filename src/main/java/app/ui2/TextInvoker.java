/*
 * Renders a pair of strings in one of two ways chosen by the class id. Id 0 calls
 * EditorComposables.titledText and any other id calls util.RoundingUtils.labeledValue. Each call
 * gets the composer and a constant 1 passed through h0.b_2.J.
 */
package app.ui2;

import app.work.EditorComposables;

public final class TextInvoker implements r5.Function2 {
    public final String f$0;
    public final String f$1;
    public final int $r8$classId;

    /**
     * Only the second int, the class id, is kept; it selects the branch in invoke.
     */
    public TextInvoker(int i, int i2, String str, String str2) {
        this.$r8$classId = i2;
        this.f$0 = str;
        this.f$1 = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.core.base.Unit unit;
        int i = this.$r8$classId;
        String str = this.f$0;
        h0.Composer composer = (h0.Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                EditorComposables.titledText(str, this.f$1, composer, h0.b_2.J(1));
                unit = app.core.base.Unit.INSTANCE;
                return unit;
            default:
                util.RoundingUtils.labeledValue(str, this.f$1, composer, h0.b_2.J(1));
                unit = app.core.base.Unit.INSTANCE;
                return unit;
        }
    }
}
