/*
 * Callback whose b() reads the current value of onBackAction each time it runs and invokes it as
 * an a_2, so a new value in the holder changes the action that runs.
 */
package app.compose;

import d.z_2;

import h0.a0;

import functions.a_2;

public final class OnBackCallback extends z_2 {
    public final a0 onBackAction;

    public OnBackCallback(a0 mutableState, boolean enabled) {
        super(enabled);
        this.onBackAction = mutableState;
    }

    @Override
    public final void b() {
        ((a_2) this.onBackAction.getValue()).invoke();
    }
}
