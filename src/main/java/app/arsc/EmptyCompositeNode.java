/*
 * A CompositeNode that can never hold children. size always reports 0, insert and append throw
 * IllegalArgumentException, and trimTo and setSize accept only 0. It backs the shared
 * CompositeNode.EMPTY instance, so callers can hold an empty node without creating storage.
 */
package app.arsc;

public final class EmptyCompositeNode extends CompositeNode {
    @Override
    public final void insert(int i, app.tree.TreeNode node) {
        throw new IllegalArgumentException("Empty BlockList");
    }

    @Override
    public final boolean append(app.tree.TreeNode node) {
        throw new IllegalArgumentException("Empty BlockList");
    }

    @Override
    public final void trimTo(int i) {
        if (i != 0) {
            throw new IllegalArgumentException("Empty BlockList");
        }
    }

    @Override
    public final void setSize(int i) {
        if (i != 0) {
            throw new IllegalArgumentException("Empty BlockList");
        }
    }

    @Override
    public final int size() {
        return 0;
    }

    public EmptyCompositeNode(app.tree.ChildContainer container) {
        super(container);
    }
}
