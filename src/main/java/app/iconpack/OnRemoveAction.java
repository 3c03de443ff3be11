/*
 * Holds one ActionDispatcher, which SessionObserverHandle passes to SessionRegistry.removeOnRemove
 * when it is closed.
 */
package app.iconpack;

import app.editor.actions.ActionDispatcher;

public final class OnRemoveAction {
    public final ActionDispatcher $action;

    public OnRemoveAction(ActionDispatcher actionDispatcher) {
        this.$action = actionDispatcher;
    }
}
