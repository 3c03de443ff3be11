/*
 * Passes the negation of a stored boolean to a callback and updates a stored state. Modes 0 to 2
 * call the callback first and then set the state to false through AppsScreenKt.setBooleanState.
 * Mode 3, the default, first replaces the state's value with a new ViewState and then calls the
 * callback.
 */
package app.ui2;

import app.ui3.ViewState;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public final boolean value;

    public final androidx.compose.runtime.MutableState state;

    /**
     * This constructor always sets mode 3, so invoke takes the default branch.
     */
    public ToggleAction(androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function1 cb, boolean value) {
        this.mode = 3;
        this.state = state;
        this.callback = cb;
        this.value = value;
    }

    public ToggleAction(kotlin.jvm.functions.Function1 cb, boolean value, androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.callback = cb;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // For example, a stored value of true sends false to the callback before the state is
            // set to false.
            case 0: {
                Boolean boolValue = !this.value;
                this.callback.invoke(boolValue);
                AppsScreenKt.setBooleanState(this.state, false);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean boolValue2 = !this.value;
                this.callback.invoke(boolValue2);
                AppsScreenKt.setBooleanState(this.state, false);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Boolean boolValue3 = !this.value;
                this.callback.invoke(boolValue3);
                AppsScreenKt.setBooleanState(this.state, false);
                return kotlin.Unit.INSTANCE;
            }
            // Here the order is reversed: the state changes before the callback runs.
            default: {
                ViewState viewState = new ViewState();
                this.state.setValue(viewState);
                Boolean boolValue4 = !value;
                this.callback.invoke(boolValue4);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
