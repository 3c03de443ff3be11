/*
 * Holds one ActionDispatcher, which SessionObserverHandle passes to
 * SessionRegistry.removeOnInstall when it is closed.
 */
package app.iconpack;

import app.editor.actions.ActionDispatcher;

public final class OnInstallAction {
    public final ActionDispatcher $action;

    public OnInstallAction(ActionDispatcher actionDispatcher) {
        this.$action = actionDispatcher;
    }
}
