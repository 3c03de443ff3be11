/*
 * Stores a flag, an int and a function, and on invoke passes them to one of three composables
 * chosen by mode: ActionRow for 0, U_2.a for 1, and EditorUi.OptionToggle for any other value.
 */
package app.ui2;

import app.dialog.PickerComposables;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of three composables, selected by mode, with the captured arguments.
 */
public final class ChainedLambda implements Function2 {
    /**
     * The four-argument constructor fixes this at 2, so instances built that way always reach
     * OptionToggle; the other constructor takes mode from its caller.
     */
    public final int mode;
    public final boolean flag;
    public final int flags;
    /**
     * Typed as Function because mode 2 casts it to Function1 while modes 0 and 1 cast it to
     * Function0. A stored function that does not match its mode throws ClassCastException in
     * invoke.
     */
    public final Function action;

    public ChainedLambda(int flags, int count, Function1 action, boolean flag) {
        this.mode = 2;
        this.flag = flag;
        this.flags = flags;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagObj) {
        switch (mode) {
            case 0: {
                ((Integer) flagObj).intValue();
                // Modes 0 and 1 set bit 0 of flags before h0.b_2.J, so 8 becomes 9.
                int changed = h0.b_2.J(flags | 1);
                Function0 action = (Function0) this.action;
                PickerComposables.ActionRow(flag, action, (h0.s_2) composerObj, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) flagObj).getClass();
                int changed = h0.b_2.J(flags | 1);
                Function0 action = (Function0) this.action;
                app.render3.U_2.a(flag, action, (h0.s_2) composerObj, changed);
                return Unit.INSTANCE;
            }
            case 2:
            default: {
                ((Integer) flagObj).getClass();
                // This branch passes the constant 49 through h0.b_2.J; the stored flags go in as
                // OptionToggle's second argument instead.
                int xFlags = h0.b_2.J(49);
                Function1 handler = (Function1) this.action;
                EditorUi.OptionToggle(flag, flags, handler, (h0.s_2) composerObj, xFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ChainedLambda(boolean flag, Function0 action, int flags, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.action = action;
        this.flags = flags;
    }
}
