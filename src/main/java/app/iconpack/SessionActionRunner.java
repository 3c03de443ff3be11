/*
 * Runs the held ActionDispatcher's invoke when run is called. SessionObserverHandle uses this
 * object to match entries in SessionRegistry.sessionActions when it is closed.
 */
package app.iconpack;

import app.editor.actions.ActionDispatcher;

public final class SessionActionRunner {
    public final ActionDispatcher $action;

    public SessionActionRunner(ActionDispatcher actionDispatcher) {
        this.$action = actionDispatcher;
    }

    public final void run() {
        this.$action.invoke();
    }
}
