/*
 * Publishes a text field's accessibility semantics and actions from state held in public fields.
 * Those fields must be set before drawSemantics runs, since textFieldValue, inputSession and
 * selection are read without null checks. Most actions are ActionCallback instances whose kind
 * picks what they do on this node, and several are registered only when the field is focused and
 * not single-line. The static submitText turns a submitted string into a new TextFieldValue, going
 * through the layout state's edit processor when one exists.
 */
package ui.input;

import app.core.base.Unit;

import app.render.StateCallback;
import app.render.TextLayoutState;

import app.textselection.UndoManager;

import app.exception.InputAction;

import node.BaseModifierNode;
import node.SemanticsModifierNode;

import text.AnnotatedString;
import text.InlineTextRange;
import text.TextRange;

import semantics.AccessibilityAction;
import semantics.SemanticsActions;
import semantics.SemanticsKeys;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyReceiver;

import reflect.KProperty;

import ime.ImeAction;
import ime.ImeActions;

import collections.ArrayHelpers;

import editing.CommitText;
import editing.DeleteStatement;
import editing.EditCommand;
import editing.InputSession;
import editing.KeyboardOptions;
import editing.RuleTarget;
import editing.SelectionRangeValue;
import editing.SelectionState;
import editing.TextFieldValue;

import clipboard.Clipboard;

public final class TextFieldModifierNode extends BaseModifierNode implements SemanticsModifierNode {
    public Clipboard clipboard;
    public boolean focused;
    public InputSession inputSession;
    public KeyboardOptions keyboardOptions;
    public boolean singleLine;
    public SelectionState selection;
    public TextLayoutState textLayoutState;
    public TextFieldValue textFieldValue;
    public UndoManager undoManager;

    /**
     * isEnabled and isSingleLineTransform always report true and shouldClearFocus always reports
     * false, regardless of the fields.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isSingleLineTransform() {
        return true;
    }

    @Override
    public final boolean shouldClearFocus() {
        return false;
    }

    public static void submitText(TextLayoutState textLayoutState, String str, boolean consumed, boolean apply) {
        // Nothing happens when the text was already consumed or when apply is false.
        if (consumed || !apply) {
            return;
        }
        RuleTarget editProcessor = textLayoutState.editProcessor;
        StateCallback onValueChange = textLayoutState.onValueChange;
        if (editProcessor != null) {
            // The delete and then the commit are applied in list order through the text delegate,
            // and the same resulting value goes to the processor before onValueChange.
            TextFieldValue textFieldValue = textLayoutState.textDelegate.applyEdits(ArrayHelpers.toList(new EditCommand[]{new DeleteStatement(), new CommitText(str, 1)}));
            editProcessor.process(null, textFieldValue);
            onValueChange.invoke(textFieldValue);
        } else {
            // Without a processor the cursor is collapsed at the end of the string: "abc" gives
            // the range 3 to 3.
            onValueChange.invoke(new TextFieldValue(str, TextRange.of(str.length(), str.length()), 4));
        }
    }

    @Override
    public final void drawSemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        AnnotatedString annotatedString = this.textFieldValue.text;
        KProperty[] kPropertyArr = SemanticsKeys.keys;
        SemanticsProperties.EditableText.set(semanticsPropertyReceiver, annotatedString);
        AnnotatedString annotatedString2 = this.inputSession.composition;
        SemanticsProperties.TextSelectionRange.set(semanticsPropertyReceiver, annotatedString2);
        long selectionRange = this.textFieldValue.selection;
        SemanticsProperties.InlineSelection.set(semanticsPropertyReceiver, new InlineTextRange(selectionRange));
        ImeAction imeAction = ImeActions.Default;
        SemanticsProperties.ImeAction.set(semanticsPropertyReceiver, imeAction);
        semanticsPropertyReceiver.set(SemanticsActions.SetTextSelection, new AccessibilityAction(null, new BaseEntry(this, 0)));
        if (!this.focused) {
            semanticsPropertyReceiver.set(SemanticsProperties.Focused, Unit.INSTANCE);
        }
        boolean editable = false;
        // Being focused and multi-line together gates editing, the copy and paste actions, Delete
        // and ImeAction.
        boolean canEdit = this.focused && !this.singleLine;
        SemanticsProperties.IsEditable.set(semanticsPropertyReceiver, canEdit);
        SemanticsKeys.setEditableAction(semanticsPropertyReceiver, new BaseEntry(this, 1));
        if (canEdit) {
            editable = true;
        }
        if (editable) {
            semanticsPropertyReceiver.set(SemanticsActions.CopyText, new AccessibilityAction(null, new BaseEntry(this, 2)));
            semanticsPropertyReceiver.set(SemanticsActions.PasteText, new AccessibilityAction(null, new BaseEntry(this, semanticsPropertyReceiver)));
        }
        // CutText is registered unconditionally, through an InputAction rather than an
        // ActionCallback.
        semanticsPropertyReceiver.set(SemanticsActions.CutText, new AccessibilityAction(null, new InputAction(3, this)));
        // SelectionEnd and the SelectAll callback (kind 6) use the same selection end, which kind
        // 6 dispatches through the state callback's view model.
        int end = this.selection.end;
        ActionCallback actionCallback = new ActionCallback(this, 6);
        semanticsPropertyReceiver.set(SemanticsProperties.SelectionEnd, new SelectionRangeValue(end));
        semanticsPropertyReceiver.set(SemanticsActions.SelectAll, new AccessibilityAction(null, actionCallback));
        // Kind 7 takes ActionCallback's default branch: a clipboard request or a handle close,
        // depending on the layout state.
        ActionCallback actionCallback2 = new ActionCallback(this, 7);
        semanticsPropertyReceiver.set(SemanticsActions.SetSelection, new AccessibilityAction(null, actionCallback2));
        // ClearText runs kind 1, which syncs the undoManager.
        ActionCallback actionCallback3 = new ActionCallback(this, 1);
        semanticsPropertyReceiver.set(SemanticsActions.ClearText, new AccessibilityAction(null, actionCallback3));
        // Backspace (kind 2, copy) needs a non-collapsed selection; Delete (kind 3, redo) also
        // needs a focused multi-line field.
        if (!InlineTextRange.isCollapsed(this.textFieldValue.selection)) {
            ActionCallback actionCallback4 = new ActionCallback(this, 2);
            semanticsPropertyReceiver.set(SemanticsActions.Backspace, new AccessibilityAction(null, actionCallback4));
            if (this.focused && !this.singleLine) {
                ActionCallback actionCallback5 = new ActionCallback(this, 3);
                semanticsPropertyReceiver.set(SemanticsActions.Delete, new AccessibilityAction(null, actionCallback5));
            }
        }
        if (this.focused && !this.singleLine) {
            // Kind 5 undoes through the undoManager.
            ActionCallback actionCallback6 = new ActionCallback(this, 5);
            semanticsPropertyReceiver.set(SemanticsActions.ImeAction, new AccessibilityAction(null, actionCallback6));
        }
    }
}
