/*
 * Runs one of several text-field actions, chosen by kind, against a TextFieldModifierNode, so
 * drawSemantics can hand out a separate callback for each accessibility action. Kinds 0 and 4
 * refresh the node and return Unit; every other kind returns Boolean.TRUE whatever the action did.
 */
package ui.input;

import app.core.base.Unit;
import app.render.StateCallback;
import app.render.TextLayoutState;
import node.RuleSnapshot;
import platform.Handle;
import platform.HandleImpl;
import clipboard.Clipboard;
import functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final TextFieldModifierNode node;

    public ActionCallback(TextFieldModifierNode textFieldModifierNode, int i) {
        this.kind = i;
        this.node = textFieldModifierNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RuleSnapshot.refresh(this.node);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 syncs, 2 copies, 3 redoes and 5 undoes through the node's undoManager.
                this.node.undoManager.sync(true);
                return Boolean.TRUE;
            case 2:
                this.node.undoManager.copy(true);
                return Boolean.TRUE;
            case 3:
                this.node.undoManager.redo();
                return Boolean.TRUE;
            case 4:
                RuleSnapshot.refresh(this.node);
                return Unit.INSTANCE;
            case 5:
                this.node.undoManager.undo();
                return Boolean.TRUE;
            case 6:
                TextFieldModifierNode textFieldModifierNode2 = this.node;
                StateCallback stateCallback = textFieldModifierNode2.textLayoutState.stateCallback;
                int end = textFieldModifierNode2.selection.end;
                // getClass() forces a NullPointerException here if the state callback is null,
                // before the dispatch runs.
                stateCallback.getClass();
                stateCallback.viewModel.dispatcher.dispatch(end);
                return Boolean.TRUE;
            // Every kind above 6 lands here, including 7 from drawSemantics. An inactive layout
            // state requests the clipboard; an active multi-line one closes its handle if present;
            // an active single-line one does nothing.
            default:
                TextFieldModifierNode textFieldModifierNode3 = this.node;
                TextLayoutState textLayoutState = textFieldModifierNode3.textLayoutState;
                Clipboard clipboard = textFieldModifierNode3.clipboard;
                boolean singleLine = textFieldModifierNode3.singleLine;
                if (!textLayoutState.isActive()) {
                    Clipboard.request(clipboard);
                } else if (!singleLine) {
                    Handle handle = textLayoutState.handle;
                    if (handle != null) {
                        ((HandleImpl) handle).close();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
