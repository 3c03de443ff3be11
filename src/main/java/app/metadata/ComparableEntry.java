/*
 * Wraps a class node together with the DexBuilder that produced it, and orders and matches
 * wrappers by the node's key. Before the node emits itself, emit sets the node as owner of each
 * child that the slot iterator yields from its watch-rule block.
 */
package app.metadata;

import app.iterators.ArrayFilterIterator;
import app.iterators.EmptyIterator;
import app.model.CompositeNode;
import app.model.WatchRuleQuery;
import app.node.ClassNode;
import app.parser.Emitter;
import app.parser.Output;
import app.tree.TreeNode;
import java.io.IOException;
import java.util.Iterator;
import model.tree.BlockNode;

public final class ComparableEntry implements Comparable, Emitter {
    public final DexBuilder owner;
    public final ClassNode entry;

    public ComparableEntry(DexBuilder owner, ClassNode entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void emit(Output output) throws IOException {
        ClassNode node = entry;
        BlockNode entries = (WatchRuleQuery) node.watchRules.get();
        if (entries != null) {
            TreeNode[] children = entries.children;
            Iterator iterator;
            found: {
                // Walk the child slots only when at least one of them is populated.
                if (children.length != 0) {
                    for (TreeNode child : children) {
                        if (child != null) {
                            iterator = new ArrayFilterIterator(children, 4, 4, null);
                            break found;
                        }
                    }
                }
                // With no slots, or only null slots, the empty iterator is used and no owner is
                // set.
                iterator = EmptyIterator.INSTANCE;
            }
            while (iterator.hasNext()) {
                ((CompositeNode) iterator.next()).setOwner(node);
            }
        }
        node.emit(output);
    }

    @Override
    public int compareTo(Object o) {
        ComparableEntry entry = (ComparableEntry) o;
        // Throws ClassCastException when the argument is not a ComparableEntry.
        return this.entry.getKey().compareTo(entry.entry.getKey());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ComparableEntry entry = (ComparableEntry) o;
        // Since this == o was handled above, this requires both wrappers to share one non-null
        // owner. Wrappers from different builders never match, even with equal keys.
        if (entry != this && (owner == null || owner != entry.owner))
            return false;
        return this.entry.getKey().equals(entry.entry.getKey());
    }

    @Override
    public int hashCode() {
        // A key-only hash stays consistent with equals, which adds the owner check.
        return entry.getKey().hashCode();
    }

    @Override
    public String toString() {
        return Output.describe(this);
    }
}
