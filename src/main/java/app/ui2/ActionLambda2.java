/*
 * Wraps a single Function0 as a two-argument function that, when called with a composer and an
 * int, forwards the stored action to one of six composable calls picked by kind. Kinds 0 to 4 each
 * name one call, and any other kind reaches the default branch. The int argument is read but never
 * used; the last argument of every call comes from h0.b_2.J(1).
 */
package app.ui2;

import app.settings.SettingsComposeUtils;
import app.typeface.creator.TypefaceCreator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * The second int becomes kind; the first int is not stored.
     */
    public ActionLambda2(Function0 function0, int i, int i2) {
        this.kind = i2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: kind 4 calls ChangelogScreens.showDismissDialog, while kind 5, or any value
        // outside 0 to 4, calls ChangelogScreens.showDismissSheet.
        switch (this.kind) {
            case 0:
                // obj must be an h0.s_2 and obj2 an Integer, or the casts throw
                // ClassCastException; a null obj2 throws NullPointerException when it is unboxed.
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h0.b_2.J(1);
                SliderMath.showAction(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = h0.b_2.J(1);
                TypefaceCreator.ConfirmDialog(this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                h0.s_2 composer3 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = h0.b_2.J(1);
                TypefaceCreator.PackageStatusDialog(this.action, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                h0.s_2 composer4 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = h0.b_2.J(1);
                SettingsComposeUtils.InstallerSettingsRow(this.action, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                h0.s_2 composer5 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags5 = h0.b_2.J(1);
                ChangelogScreens.showDismissDialog(this.action, composer5, changedFlags5);
                return Unit.INSTANCE;
            default:
                h0.s_2 composer6 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags6 = h0.b_2.J(1);
                ChangelogScreens.showDismissSheet(this.action, composer6, changedFlags6);
                return Unit.INSTANCE;
        }
    }
}
