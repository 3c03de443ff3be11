/*
 * Dismiss listener that holds its owning DialogFragment; its onDismiss is empty, so a dismiss
 * event reaching it changes nothing.
 */
package app.fragment;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment owner;

    public DismissListener(DialogFragment dialogFragment) {
        this.owner = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
