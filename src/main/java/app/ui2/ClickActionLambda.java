/*
 * Runs one click action chosen by id. Ids 1 to 7 send a fixed sort or install option and then set
 * the state to false. Ids 0 and 8 to 11 send the state's current value. Any other id sets the
 * state to false and sends false.
 */
package app.ui2;

import app.iconpack2.Mode;
import app.effect2.InstallOptions;
import app.iconpack2.SortMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ClickActionLambda implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 11 fall through to the default branch.
     */
    public final int id;
    public final Function1 onResult;
    /**
     * Read for ids 0 and 8 to 11 and written for the others, so its value type must suit the id:
     * Boolean for 8 to 10, String for 11.
     */
    public final androidx.compose.runtime.MutableState stateHolder;

    public ClickActionLambda(int id, androidx.compose.runtime.MutableState stateHolder, Function1 onResult) {
        this.id = id;
        this.onResult = onResult;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 callback = onResult;
		androidx.compose.runtime.MutableState state = stateHolder;
        switch (id) {
            case 0:
                // Case 0 sends the state value, the chosen gradient style, as it is.
                callback.invoke(state.getValue());
                return unit;
            case 1:
                callback.invoke(InstallOptions.NAME_ASC);
                // The option is sent before the state is set to false, so the callback runs while
                // the state still holds its earlier value.
                AppsScreenKt.setBooleanState(state, false);
                return unit;
            case 2:
                callback.invoke(InstallOptions.NAME_DESC);
                AppsScreenKt.setBooleanState(state, false);
                return unit;
            case 3:
                callback.invoke(SortMode.USAGE);
				AppsScreenKt.setBooleanState(state, false);
                return unit;
            case 4:
                callback.invoke(SortMode.NAME);
				AppsScreenKt.setBooleanState(state, false);
                return unit;
            case 5:
                callback.invoke(SortMode.INSTALL_DATE);
				AppsScreenKt.setBooleanState(state, false);
                return unit;
            case 6:
                callback.invoke(Mode.NAME);
				AppsScreenKt.setBooleanState(state, false);
                return unit;
            case 7:
                callback.invoke(Mode.INSTALL_DATE);
				AppsScreenKt.setBooleanState(state, false);
                return unit;
            case 8:
                // Ids 8, 9 and 10 behave alike; a non-Boolean state value makes the cast throw
                // ClassCastException.
                callback.invoke((Boolean) state.getValue());
                return unit;
            case 9:
                callback.invoke((Boolean) state.getValue());
                return unit;
            case 10:
                callback.invoke((Boolean) state.getValue());
                return unit;
            case 11:
                // The cast throws unless the state holds a String; a state of "  blue " sends
                // "blue".
                String text = (String) state.getValue();
                callback.invoke(StringsKt.trim((CharSequence) text).toString());
                return unit;
            default:
                // Here the state is cleared before the callback, the reverse of ids 1 to 7, so the
                // callback already sees false in the state.
                Boolean flag = Boolean.FALSE;
				state.setValue(flag);
                callback.invoke(flag);
                return unit;
        }
    }
}
