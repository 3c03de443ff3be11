/*
 * Tracks a line position and two cursors for a block in a layout tree, and keeps each cursor
 * registered with the line node it points at. The line number lives in the LineBox payload, while
 * the start and end cursors are IntFields owned here. Lookups climb the parent chain to the
 * nearest LayoutBlock or XmlElementNode to reach a text layout host, then ask that host for the
 * line. Moving a cursor unregisters it from its old line before re-registering it at the new one,
 * and detaching releases all three cursors through the host.
 */
package app.markup;

import apk.sigblock.ChunkedBlock;

import app.container.box.LineBox;

import lines.IntField;
import lines.LineNode;
import lines.ShadowShape;
import lines.LineSet;

import nodes.ComposeNodeSetter;

import app.tree.TreeNode;

import buffers.Buffer;

import textlayout.TextLayoutRoot;
import textlayout.TextLayoutHost;

public abstract class LayoutLineTracker extends ChunkedBlock {
    public final IntField endCursor;
    public final IntField startCursor;

    public LayoutLineTracker(int startTag, int lineNumber) {
        super(new LineBox(startTag), lineNumber + 2);
        // Both cursors start at -1, which findLineNode rejects, so attaching them does nothing
        // until they are moved to a real line.
        this.startCursor = new IntField(-1);
        this.endCursor = new IntField(-1);
        registerField(this.startCursor);
        registerField(this.endCursor);
    }

    public final int currentLine() {
        LineBox contentBox = (LineBox) this.payload;
        return contentBox.lineNumber.value;
    }

    public final LineNode findLineNode(int lineNumber) {
        // Negative line numbers, including the initial -1 cursor value, return null without
        // walking the tree.
        if (lineNumber < 0) {
            return null;
        }

        TextLayoutHost host = findTextLayoutNode();
        if (host != null) {
            return (LineNode) host.lineAt(lineNumber);
        }
        return null;
    }

    public final TextLayoutRoot findTextLayoutNode() {
        // The search starts at the parent, and the nearest matching ancestor wins; reaching the
        // root without one yields null.
        TreeNode node = this.parent;
        while (node != null) {
            if (node instanceof LayoutBlock) {
                return ((LayoutBlock) node).layout;
            } else if (node instanceof XmlElementNode) {
                return ((XmlElementNode) node).getTextLayoutHost();
            }
            node = node.parent;
        }

        return null;
    }

    public final void attachCursor(IntField cursor) {
        LineSet lineNode = findLineNode(cursor.value);
        if (lineNode != null) {
            lineNode.endCursor.add(cursor);
        }
    }

    public void attachAllCursors() {
        LineBox contentBox = (LineBox) this.payload;
        // The payload's commentReference is attached alongside the two cursors, so
        // detachAllCursors releases the same three.
        attachCursor(contentBox.commentReference);

        attachCursor(this.startCursor);
        attachCursor(this.endCursor);
    }

    public void detachAllCursors() {
        TextLayoutHost host = findTextLayoutNode();

        // Without a host nothing is released and the cursor values are left unchanged.
        if (host == null) {
            return;
        }

        LineBox contentBox = (LineBox) this.payload;
        host.releaseCursor(contentBox.commentReference);

        host.releaseCursor(this.startCursor);
        host.releaseCursor(this.endCursor);
    }

    @Override
    public void finishChunk() {
    }

    public void setLine(int lineNumber) {
        LineBox contentBox = (LineBox) this.payload;
        contentBox.lineNumber.set(lineNumber);
    }

    public final void moveStartCursor(int target) {
        IntField cursor = this.startCursor;
        int value = cursor.value;
        if (target == value) {
            return;
        }
        LineSet lineNode = findLineNode(value);
        if (lineNode != null) {
            lineNode.removeCursor(cursor);
        }

        cursor.set(target);

        attachCursor(cursor);
    }

    public final void moveEndCursor(int target) {
        IntField cursor = this.endCursor;
        int value = cursor.value;
        if (target == value) {
            return;
        }
        LineSet lineNode = findLineNode(value);
        if (lineNode != null) {
            lineNode.removeCursor(cursor);
        }

        cursor.set(target);

        attachCursor(cursor);
    }

    @Override
    public String toString() {
        // A zero line count falls back to the base text; otherwise the count, the current line and
        // the end cursor's line label are printed, with the label null when that line is not
        // found.
        int updateCount = ((LineBox) this.payload).getLineCount();
        if (updateCount == 0) {
            return super.toString();
        } else {
            StringBuilder builder = new StringBuilder().append(Buffer.format(updateCount)).append(": line=").append(this.currentLine()).append(" {");
            ShadowShape lineNode = this.findLineNode(endCursor.value);
            return ComposeNodeSetter.join(builder, lineNode != null ? lineNode.label : null, "}");
        }
    }
}
