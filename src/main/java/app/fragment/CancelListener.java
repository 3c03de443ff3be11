/*
 * Cancel listener that holds its owning DialogFragment; its onCancel is empty, so a cancel event
 * reaching it changes nothing.
 */
package app.fragment;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment owner;

    public CancelListener(DialogFragment dialogFragment) {
        this.owner = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
