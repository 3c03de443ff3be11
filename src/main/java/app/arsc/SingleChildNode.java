/*
 * A branch node that wraps at most one child. It forwards length, bytes, writing, parsing,
 * updating, visiting and toString to that child, and falls back to 0, null, nothing or an EMPTY
 * label when there is no child. getChildNodes returns null because there is no child array.
 */
package app.arsc;

import java.io.IOException;
import java.io.OutputStream;

public class SingleChildNode extends tree.BranchNode {
    public app.tree.TreeNode child;

    @Override
    public final app.tree.TreeNode[] getChildNodes() {
        return null;
    }

    @Override
    public void onPostUpdate() {
    }

    @Override
    public final void updateChildren() {
        app.tree.TreeNode child = this.child;
        // A child that isn't Updatable, or a missing one, is left alone.
        if (child instanceof app.tree.Updatable) {
            ((app.tree.Updatable) child).update();
        }
    }

    public final boolean hasChild() {
        return child != null;
    }

    /**
     * Passing null detaches the current child with a null owner and position -1. A non-null child
     * gets this node's own position rather than 0, and this node as its owner.
     */
    public final void setChild(app.tree.TreeNode child) {
        if (child == null) {
            app.tree.TreeNode previous = this.child;
            if (previous != null) {
                previous.setPosition(-1);
                previous.setOwner(null);
            }
            this.child = null;
            return;
        }
        this.child = child;
        child.setPosition(position);
        child.setOwner(this);
    }

    @Override
    public final int getLength() {
        app.tree.TreeNode child = this.child;
        if (child != null) {
            return child.getLength();
        }
        return 0;
    }

    @Override
    public final byte[] toBytes() {
        app.tree.TreeNode child = this.child;
        if (child != null) {
            return child.toBytes();
        }
        return null;
    }

    @Override
    public final void accept(visit.NodeVisitor visitor) {
        if (!visitor.found) {
            // Marks the search as found when this node is the target. Otherwise the search
            // descends into the child, if there is one.
            if ((app.tree.TreeNode) visitor.target == this) {
                visitor.found = true;
                return;
            }
            app.tree.TreeNode child = this.child;
            if (child != null) {
                child.accept(visitor);
            }
        }
    }

    @Override
    public void onEvent(stream.ChunkReader reader) {
        app.tree.TreeNode child = this.child;
        if (child != null) {
            child.dispatchEvent(reader);
        }
    }

    @Override
    public final int writeContent(OutputStream stream) throws IOException {
        app.tree.TreeNode child = this.child;
        if (child != null) {
            return child.writeTo(stream);
        }
        return 0;
    }

    @Override
    public final String toString() {
        app.tree.TreeNode child = this.child;
        if (child != null) {
            return child.toString();
        }
        // With no child, the text is the runtime class's simple name plus ": EMPTY", for example
        // "SingleChildNode: EMPTY".
        return getClass().getSimpleName().concat(": EMPTY");
    }
}
