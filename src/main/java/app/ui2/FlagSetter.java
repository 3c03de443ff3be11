/*
 * Writes one fixed value into a single MutableState and returns Unit. The action code given at
 * construction chooses the value. Most codes write Boolean.TRUE or Boolean.FALSE; codes 2, 11 and
 * 28 write null, 5 writes a new RuleTarget, 6 writes Action.ERASE and 7 writes Action.RESTORE. The
 * state receives whatever type its code dictates, so the pairing of a state with a code decides
 * what readers of that state see.
 */
package app.ui2;

import app.effect2.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    /**
     * Codes outside 0 to 28 fall to the default branch, which writes FALSE.
     */
    public final int $action;
    public final androidx.compose.runtime.MutableState $confirmUninstall$delegate;

    public FlagSetter(androidx.compose.runtime.MutableState mutableState, int action) {
        this.$action = action;
        this.$confirmUninstall$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // These two Boolean constants and Unit are shared by all the cases, so no case allocates
        // for a flag value.
        Boolean bool = Boolean.FALSE;
        Boolean bool2 = Boolean.TRUE;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.$confirmUninstall$delegate;
        // Codes 0, 4, 8, 15, 18 to 22, 24 and 26 write TRUE. Codes 1, 3, 9, 10, 12 to 14, 16, 17,
        // 23, 25 and 27, plus any unlisted code, write FALSE.
        switch (this.$action) {
            case 0:
                mutableState.setValue(bool2);
                return unit;
            case 1:
                mutableState.setValue(bool);
                return unit;
            case 2:
                // Null replaces the whole value here, so readers of the state must accept null
                // after this code, as after codes 11 and 28.
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(bool);
                return unit;
            case 4:
                mutableState.setValue(bool2);
                return unit;
            case 5:
                // A new RuleTarget is created on each call, so every invocation stores a distinct
                // object, even when the same code is reused.
                mutableState.setValue(new RuleTarget());
                return unit;
            case 6:
                // Codes 6 and 7 store Action constants, so a state used with them holds an Action
                // rather than a Boolean.
                mutableState.setValue(Action.ERASE);
                return unit;
            case 7:
                mutableState.setValue(Action.RESTORE);
                return unit;
            case 8:
                mutableState.setValue(bool2);
                return unit;
            case 9:
                mutableState.setValue(bool);
                return unit;
            case 10:
                mutableState.setValue(bool);
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                mutableState.setValue(bool);
                return unit;
            case 13:
                mutableState.setValue(bool);
                return unit;
            case 14:
                mutableState.setValue(bool);
                return unit;
            case 15:
                mutableState.setValue(bool2);
                return unit;
            case 16:
                mutableState.setValue(bool);
                return unit;
            case 17:
                mutableState.setValue(bool);
                return unit;
            case 18:
                mutableState.setValue(bool2);
                return unit;
            case 19:
                mutableState.setValue(bool2);
                return unit;
            case 20:
                mutableState.setValue(bool2);
                return unit;
            case 21:
                mutableState.setValue(bool2);
                return unit;
            case 22:
                mutableState.setValue(bool2);
                return unit;
            case 23:
                mutableState.setValue(bool);
                return unit;
            case 24:
                mutableState.setValue(bool2);
                return unit;
            case 25:
                mutableState.setValue(bool);
                return unit;
            case 26:
                mutableState.setValue(bool2);
                return unit;
            case 27:
                mutableState.setValue(bool);
                return unit;
            case 28:
                mutableState.setValue(null);
                return unit;
            default:
                mutableState.setValue(bool);
                return unit;
        }
    }
}
