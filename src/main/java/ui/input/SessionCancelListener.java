/*
 * Cancellation listener whose behavior is picked by listenerKind. Kind 0 resets the selection and
 * composition of an UndoManager's layout state, and any other kind cancels the target as a Job.
 */
package ui.input;

import app.exception.Job;

import app.render.TextLayoutState;

import app.textselection.UndoManager;

import text.InlineTextRange;

import android.os.CancellationSignal;

public final class SessionCancelListener implements CancellationSignal.OnCancelListener {
    public final Object target;
    public final int listenerKind;

    public SessionCancelListener(int listenerKind, Object target) {
        this.listenerKind = listenerKind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.listenerKind) {
            case 0:
                // A null target or a null layout state is tolerated and skipped.
                UndoManager undoManager = (UndoManager) target;
                if (undoManager != null) {
                    TextLayoutState textLayoutState = undoManager.layoutState;
                    if (textLayoutState != null) {
                        textLayoutState.setSelection(InlineTextRange.Unspecified);
                    }
                    TextLayoutState layoutState = undoManager.layoutState;
                    if (layoutState != null) {
                        layoutState.setComposition(InlineTextRange.Unspecified);
                    }
                    return;
                }
                return;
            // Any nonzero kind casts the target to Job, so a target of another type throws
            // ClassCastException; the cancel is made with no cause.
            default:
                ((Job) target).cancel(null);
                return;
        }
    }
}
