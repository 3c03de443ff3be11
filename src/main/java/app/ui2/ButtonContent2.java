/*
 * Supplies the content of a button for one of five variants: it keeps a ViewModelAction for the
 * captured view model across calls through the composer, and passes it to l0_2.u along with a
 * ComposableStyleKeys lambda picked by index. The same index decides both the action id and the
 * lambda, so the two stay paired.
 */
package app.ui2;

import app.main.MainViewModel2;
import app.main.ViewModelAction;
import app.ui3.l0_2;
import h0.Composer;
import h0.m_2;
import r5.Function0;
import r5.Function2;
import app.core.base.Unit;

/**
 * ButtonContent2 - Button content for one of several variants
 * The index selects both the remembered action and the content lambda
 */
public final class ButtonContent2 implements Function2 {
    public final MainViewModel2 content;
    public final int index;

    /**
     * Constructs ButtonContent2
     * @param content MainViewModel2 passed to the remembered action
     * @param index Index for button variant selection
     */
    public ButtonContent2(MainViewModel2 content, int index) {
        this.index = index;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        
        // When the two low bits of changed equal 2 and E returns true, only V runs and no button
        // is emitted.
        if ((changed2 & 3) == 2 && composer2.E()) {
            composer2.V();
        } else {
            composer2.b0(5004770);
            boolean hasChanged = composer2.h(content);
            Object lambdaInstance = composer2.P();
            
            // A new action is built and stored with m0 only when h reports a change for content or
            // P returned m_2.a; otherwise the object P returned is reused.
            if (hasChanged || lambdaInstance == m_2.a) {
                // Variants 0-3 use action ids 15-18, every other variant uses 19
                int actionId = (index >= 0 && index <= 3) ? 15 + index : 19;
                // For example index 2 gives action id 17, while 4 or -1 give 19.
                lambdaInstance = new ViewModelAction(content, actionId);
                composer2.m0(lambdaInstance);
            }
            
            Function0 action = (Function0) lambdaInstance;
            composer2.p(false);
            
            switch (index) {
                case 0:
                    l0_2.u(action, null, false, null, null, null, ComposableStyleKeys.SubtitleLambda, composer2, 805306368, 510);
                    break;
                case 1:
                    l0_2.u(action, null, false, null, null, null, ComposableStyleKeys.DividerLambda, composer2, 805306368, 510);
                    break;
                case 2:
                    l0_2.u(action, null, false, null, null, null, ComposableStyleKeys.ContentLambda, composer2, 805306368, 510);
                    break;
                case 3:
                    l0_2.u(action, null, false, null, null, null, ComposableStyleKeys.TooltipLambda, composer2, 805306368, 510);
                    break;
                default:
                    // Any index outside 0 to 3 shows ScrimLambda, which matches the id 19 chosen
                    // above.
                    l0_2.u(action, null, false, null, null, null, ComposableStyleKeys.ScrimLambda, composer2, 805306368, 510);
                    break;
            }
        }
        
        return Unit.INSTANCE;
    }
}
