/*
 * KeyedNode with no label or cell of its own that forwards getLabel and getCell to another
 * KeyedNode, so key, hash and equality use the delegate's values while start and length come from
 * this node's own RawItem.
 */
package bytecode.nodes;

import app.tree2.TreeValue;
import app.varint.Uleb128Codec;

public final class DelegatingNode extends KeyedNode {

    public final KeyedNode delegate;

    public DelegatingNode(KeyedNode delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Uleb128Codec getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public final TreeValue getCell() {
        return this.delegate.getCell();
    }

    @Override
    public final boolean isRoot() {
        // Counts as root when either this node or its delegate has no parent.
        return super.isRoot() || delegate.isRoot();
    }

    @Override
    public final void copyKeyFrom(BaseNode upper) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
