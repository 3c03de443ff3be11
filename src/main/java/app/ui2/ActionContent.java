/*
 * Adapts a stored text and action into a two-argument function that, when called with a composer,
 * passes them to one of two renderers. The mode fixed at construction picks the renderer.
 */
package app.ui2;

import app.work.WorkActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final Function0 $action;
    public final String $text;
    public final int $switching_field;

    /**
     * The changed argument is not stored. Only the mode, the text and the action are kept.
     */
    public ActionContent(String str, Function0 function0, int changed, int mode) {
        this.$switching_field = mode;
        this.$text = str;
        this.$action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switching_field;
        Function0 function0 = this.$action;
        String str = this.$text;
        h0.s_2 composer = (h0.s_2) obj;
        // Mode 0 goes to WorkActions.run and every other value goes to SliderMath.drawSlider. Both
        // pass the result of h0.b_2.J(1) as the last argument, and obj2 is never read.
        switch (i) {
            case 0:
                i = h0.b_2.J(1);
                WorkActions.run(str, function0, composer, i);
                return Unit.INSTANCE;
            default:
                i = h0.b_2.J(1);
                SliderMath.drawSlider(str, function0, composer, i);
                return Unit.INSTANCE;
        }
    }
}
