/*
 * Turns a change notification for an id into a StateResult and publishes it. The result is a
 * StateChanged carrying the provider's snapshot when the provider contains the id, and otherwise
 * the shared StateUnchanged instance.
 */
package ui.state;

import callbacks.CallbackImpl;
import callbacks.StateCallbackTarget;

import outcomes.StateChanged;
import outcomes.StateResult;
import outcomes.StateUnchanged;

public final class StateChangeHandler {
    public final StateProvider stateProvider;
    public final StateCallbackTarget callback;

    public StateChangeHandler(StateProvider stateProvider, StateCallbackTarget callback) {
        this.stateProvider = stateProvider;
        this.callback = callback;
    }

    public final void onStateChanged(Object id) {
        StateResult result;
        StateProvider provider = this.stateProvider;
        boolean present = provider.contains(id);
        if (present) {
            result = new StateChanged(provider.snapshot());
        } else {
            StateUnchanged unchanged = StateUnchanged.INSTANCE;
            result = unchanged;
        }
        // The callback must be a CallbackImpl or the cast throws; getClass() forces a
        // NullPointerException if it is null.
        CallbackImpl target = (CallbackImpl) this.callback;
        target.getClass();
        target.publish(result);
    }
}
