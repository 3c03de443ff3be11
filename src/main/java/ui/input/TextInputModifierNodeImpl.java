/*
 * Modifier node that registers itself as the owner of a ConditionRow while attached, and records
 * its latest global layout coordinates in a mutable state that starts as null. onAttach claims the
 * row, and onDetach hands removal to the row's own detach.
 */
package ui.input;

import app.render.TextLayoutState;

import node.LayoutCoordinatesHolder;
import node.GlobalPositionAwareModifierNode;
import node.ObserverModifierNode;
import node.LayoutAwareModifierNode;

import app.textselection.UndoManager;

import logging.Logger;

import runtime.ComposeHelpers;
import runtime.MutableLongState;

import modifier.DelegatingModifierNode;

public final class TextInputModifierNodeImpl extends DelegatingModifierNode implements GlobalPositionAwareModifierNode, ObserverModifierNode, LayoutAwareModifierNode {
    public ConditionRow inputNode;
    public TextLayoutState textFieldState;
    public final MutableLongState focusedRect;
    public UndoManager layoutState;
    public TextInputModifierNodeImpl(ConditionRow conditionRow, TextLayoutState textLayoutState, UndoManager undoManager) {
        this.inputNode = conditionRow;
        this.textFieldState = textLayoutState;
        this.layoutState = undoManager;
        this.focusedRect = ComposeHelpers.mutableStateOf(null);
    }

    @Override
    public final void onGloballyPositioned(LayoutCoordinatesHolder layoutCoordinatesHolder) {
        // Each positioning call replaces the stored coordinates, so the state holds the most
        // recent ones.
        this.focusedRect.setValue(layoutCoordinatesHolder);
    }

    @Override
    public final void onAttach() {
        ConditionRow conditionRow = this.inputNode;
        // An existing owner only triggers a warning; it is replaced regardless.
        if (conditionRow.owner != null) {
            Logger.warn("Expected textInputModifierNode to be null");
        }
        conditionRow.owner = this;
    }

    @Override
    public final void onDetach() {
        this.inputNode.detach(this);
    }
}
