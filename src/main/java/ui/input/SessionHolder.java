/*
 * Shared session state: a write flag, a Density starting at zero, and an atomic slot that starts
 * empty and that AttachSessionCoroutine claims with compare-and-set.
 */
package ui.input;

import runtime.Density;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionHolder {
    public final boolean allowWrite;
    public final Density cursorAnimation;
    public final AtomicReference pendingSession;

    public SessionHolder(boolean allowWrite) {
        this.allowWrite = allowWrite;
        this.pendingSession = new AtomicReference(null);
        this.cursorAnimation = new Density(0.0f);
    }
}
