/*
 * A branch node whose child array has a length fixed at construction. setChild writes a slot and,
 * for a non-null node, records its index and this node as its owner. Size zero shares EMPTY_ARRAY
 * instead of allocating.
 */
package app.arsc;

public abstract class FixedChildNode extends tree.BranchNode {
    public static final app.tree.TreeNode[] EMPTY_ARRAY = new app.tree.TreeNode[0];
    public final app.tree.TreeNode[] children;

    public FixedChildNode(int i) {
        children = i == 0 ? EMPTY_ARRAY : new app.tree.TreeNode[i];
    }

    @Override
    public final app.tree.TreeNode[] getChildNodes() {
        return children;
    }

    @Override
    public void onPostUpdate() {
    }

    public final void setChild(int i, app.tree.TreeNode node) {
        children[i] = node;
        if (node != null) {
            node.setPosition(i);
            node.setOwner(this);
        }
    }
}
