/*
 * A branch node that keeps children in an array plus a count of used slots. appendChild ignores
 * null, puts the node at slot count, sets its position and owner, and then increments count.
 */
package app.arsc;

public abstract class GrowableChildNode extends tree.BranchNode {
    public int count;
    public app.tree.TreeNode[] children;

    public GrowableChildNode(int i) {
        children = new app.tree.TreeNode[i];
    }

    @Override
    public final app.tree.TreeNode[] getChildNodes() {
        return children;
    }

    @Override
    public void onPostUpdate() {
    }

    public final void appendChild(app.tree.TreeNode node) {
        if (node == null) {
            return;
        }
        int count = this.count;
        int required = count + 1;
        app.tree.TreeNode[] children = this.children;
        // When the array is full, it is replaced by one exactly one slot longer and the old slots
        // are copied. For example, length 2 with count 2 becomes length 3. getChildNodes returns
        // the whole array, not just the first count slots.
        if (required > children.length) {
            this.children = new app.tree.TreeNode[required];
            for (int i = 0; i < children.length; i++) {
                this.children[i] = children[i];
            }
        }
        this.children[count] = node;
        node.setPosition(count);
        node.setOwner(this);
        this.count++;
    }
}
