/*
 * On close, removes a session action and its install and remove callbacks from SessionRegistry.
 * Because it is AutoCloseable, try-with-resources can tie the lifetime of those registrations to a
 * block.
 */
package app.iconpack;

import j$.util.Collection$_EL;

import app.model.Matcher2;
import app.session.SessionRegistry;

import java.util.ArrayList;

public final class SessionObserverHandle implements AutoCloseable {
    public final SessionActionRunner $sessionAction;
    public final OnInstallAction $finishAction;
    public final OnRemoveAction $failAction;

    public SessionObserverHandle(SessionActionRunner sessionActionRunner, OnInstallAction onInstallAction, OnRemoveAction onRemoveAction) {
        this.$sessionAction = sessionActionRunner;
        this.$finishAction = onInstallAction;
        this.$failAction = onRemoveAction;
    }

    @Override
    public final void close() {
        SessionActionRunner sessionAction = this.$sessionAction;
        OnInstallAction finishAction = this.$finishAction;
        OnRemoveAction failAction = this.$failAction;
        ArrayList arrayList = SessionRegistry.sessionActions;
        // sessionActions is a shared static list, so the removal runs while holding the list's own
        // lock. removeIf drops every entry that the Matcher2 built from the session action
        // accepts.
        synchronized (arrayList) {
            Collection$_EL.removeIf(arrayList, new Matcher2(4, sessionAction));
        }
        SessionRegistry.removeOnInstall(finishAction);
        SessionRegistry.removeOnRemove(failAction);
    }
}
