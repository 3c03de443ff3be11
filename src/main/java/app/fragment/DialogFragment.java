/*
 * When its dialog is dismissed, the fragment reacts only once: the dismissed and dismissing flags
 * make later callbacks return early. If a back-stack index was recorded, a pop request for that
 * index is queued on the parent manager's pending actions and a commit is scheduled, and the index
 * is reset. Otherwise a new transaction holding a single op for this fragment is built and
 * committed. onCancel does nothing.
 */
package app.fragment;

import callback.StateCallback;

import android.content.DialogInterface;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import listener.IndexedListener;

import manager.OpenHelperDelegate;

import runtime.ComposeNodeSetter;

import transaction.TransactionRecord;

import java.util.ArrayList;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public final boolean cancelable;
    /**
     * Set on the first handled dismiss; every later onDismiss returns at its first check, before
     * logging.
     */
    public boolean dismissed;
    /**
     * Second guard, checked after logging; it is set together with dismissed before any manager
     * work starts.
     */
    public boolean dismissing;
    public final DismissListener dismissListener;
    /**
     * -1 means no back-stack entry. Any value of 0 or more makes onDismiss queue a pop for that
     * index and then reset it to -1.
     */
    public int backStackIndex;

    public DialogFragment() {
        new StateCallback(6, this);
        new CancelListener(this);
        this.dismissListener = new DismissListener(this);
        this.cancelable = true;
        // Starts with no back-stack entry, so a dismiss falls through to the transaction path.
        this.backStackIndex = -1;
        new IndexedListener(25, this);
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.dismissed) {
            return;
        }
        // Logs only when the manager's logging check passes for level 3.
        if (OpenHelperDelegate.isLoggingEnabled(3)) {
            Log.d("FragmentManager", "onDismiss called for DialogFragment " + this);
        }
        if (this.dismissing) {
            return;
        }
        // Both flags are set before the manager is called, so a dismiss arriving again during this
        // work returns early.
        this.dismissing = true;
        this.dismissed = true;
        if (this.backStackIndex >= 0) {
            OpenHelperDelegate manager = getParentManager();
            int index = this.backStackIndex;
            if (index < 0) {
                throw new IllegalArgumentException(ComposeNodeSetter.concat(index, "Bad id: "));
            }
            // The add and scheduleCommit run while holding the lock of the pending-action list, so
            // other code that locks the same list cannot change it between the two steps.
            synchronized (((ArrayList) manager.pendingActions)) {
                ((ArrayList) manager.pendingActions).add(new OpenHelperDelegate.PopBackStackState(null, index, 1));
                manager.scheduleCommit();
            }
            // Cleared so that the same index is never queued twice.
            this.backStackIndex = -1;
            return;
        }
        // No back-stack entry: a fresh transaction on the parent manager carries the change
        // instead.
        OpenHelperDelegate manager2 = getParentManager();
        TransactionRecord transaction = new TransactionRecord(manager2);
        FragmentOp fragmentOp = new FragmentOp();
        // A single op with command 3 aimed at this fragment; its four animation values are then
        // set to 0.
        fragmentOp.cmd = 3;
        fragmentOp.fragment = this;
        Lifecycle.State state = Lifecycle.State.RESUMED;
        ((ArrayList) transaction.ops).add(fragmentOp);
        fragmentOp.enterAnim = 0;
        fragmentOp.exitAnim = 0;
        fragmentOp.popEnterAnim = 0;
        fragmentOp.popExitAnim = 0;
        transaction.commit(true);
    }
}
