/*
 * A tree node whose length, bytes, output, updates, events and visits all come from the array its
 * subclass returns from getChildNodes(). Each operation walks that array in order, passes over
 * null entries and treats a null array as having no children. A disabled composite reports length
 * 0 and no bytes, writes nothing, and its update does nothing.
 */
package app.tree;

import java.io.IOException;
import java.io.OutputStream;

import app.chunk.ChunkReader;
import app.traversal.NodeVisitor;

public abstract class CompositeNode extends TreeNode implements Updatable {
    @Override
    public final void update() {
        if (isDisabled()) return;
        // Pre-update runs before the children update and post-update runs after, so a subclass can
        // prepare first and then recompute from updated children.
        onPreUpdate();
        updateChildren();
        onPostUpdate();
    }

    @Override
    public int getLength() {
        if (isDisabled()) return 0;
        TreeNode[] nodes = getChildNodes();
        if (nodes == null) return 0;

        int length = 0;
        for (TreeNode node : nodes) {
            if (node == null) continue;
            length += node.getLength();
        }
        return length;
    }

    @Override
    public byte[] toBytes() {
        // Returns null rather than an empty array when the node is disabled, has no children, or
        // every child yields null or empty bytes.
        if (isDisabled()) return null;

        TreeNode[] nodes = getChildNodes();
        if (nodes == null) return null;

        byte[] bytes = null;
        for (TreeNode node : nodes) {
            if (node == null) continue;
            byte[] childData = node.toBytes();
            // The first nonempty child's array is kept as is. Each later one makes concatBytes
            // allocate a new array and copy the growing prefix.
            bytes = TreeNode.concatBytes(bytes, childData);
        }
        return bytes;
    }

    public abstract TreeNode[] getChildNodes();

    public void onPreUpdate() {

    }

    public abstract void onPostUpdate();

    @Override
    public void accept(NodeVisitor visitor) {
        // Once any node has matched the visitor's target, the rest of the walk returns at once.
        if (visitor.found) {
            return;
        }
        // This is a reference match: only this exact instance ends the search, and its children
        // are then not visited.
        if (visitor.target == this) {
            visitor.found = true;
            return;
        }
        TreeNode[] nodes = getChildNodes();
        if (nodes == null) {
            return;
        }
        for (TreeNode node : nodes) {
            if (node == null) {
                continue;
            }
            if (visitor.found) {
                return;
            }
            node.accept(visitor);
        }
    }

    @Override
    public void onEvent(ChunkReader event) {
        TreeNode[] nodes = getChildNodes();
        if (nodes != null) {
            for (TreeNode node : nodes) {
                if (node == null) continue;
                // dispatchEvent also notifies the child's owner, if one is set, after the child
                // handles the event.
                node.dispatchEvent(event);
            }
        }
    }

    public void updateChildren() {
        TreeNode[] nodes = getChildNodes();
        if (nodes != null) {
            for (TreeNode node : nodes) {
                // Children that are not Updatable are skipped, and so are null entries.
                if (node instanceof Updatable) {
                    Updatable child = (Updatable) node;
                    child.update();
                }
            }
        }
    }

    @Override
    public int writeContent(OutputStream writer) throws IOException {
        if (isDisabled()) return 0;

        TreeNode[] nodes = getChildNodes();
        if (nodes == null) return 0;

        int total = 0;
        for (TreeNode node : nodes) {
            if (node == null) continue;
            // writeTo returns 0 for disabled children, so they add nothing to the total.
            total += node.writeTo(writer);
        }
        return total;
    }
}
