/*
 * Stores two strings, two flags, a callback and a composable lambda. On each invocation it
 * forwards them in that order with the composer to PickerComposables.pickerField. It passes a
 * fixed 196609 through h0.b_2.J in place of the changed argument.
 */
package app.ui2;

import app.dialog.PickerComposables;

public final class TextFieldInvoker implements r5.Function2 {
    public final String f$0;
    public final String f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final r5.Function0 f$4;
    public final p0.d_2 f$5;

    public TextFieldInvoker(String str, String str2, boolean z, boolean z2, r5.Function0 function0, p0.d_2 composableLambda, int i) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = function0;
        this.f$5 = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        h0.Composer composer = (h0.Composer) obj;
        ((Integer) changed).intValue();
        PickerComposables.pickerField(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, h0.b_2.J(196609));
        return app.core.base.Unit.INSTANCE;
    }
}
