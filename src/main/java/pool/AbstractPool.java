/*
 * Map from keys to the host pile's tree nodes, with a lazily cached check of what the host's node
 * type supports. removeUnused merges duplicate values by linking them to one kept node and cutting
 * the rest out of the host's children. getOrCreate attaches keys to nodes only when the node type
 * is a MappingEntryVisitor. releaseAll bulk-loads every host node only when nodes are KeyedEntry.
 */
package pool;

import app.arsc.CompositeNode;
import app.iterators.FastList;
import app.iterators.ListIndexIterator;
import app.iterators.MultiMap;
import app.solitaire.Pile;
import app.tree.TreeNode;
import app.ui.ValueComparator;

import entries.IndexedEntry;

import nodes.NodeMapper;

import signature.Key2;
import signature.KeyedEntry;
import signature.MappingEntryVisitor;

import java.util.Iterator;

public class AbstractPool extends MultiMap {
    public final Pile pile;
    /**
     * These flags mean something only after resolveKind has set kindResolved, so read them through
     * resolveKind or hasSecondKind.
     */
    public boolean firstKind;
    public boolean secondKind;
    public boolean kindResolved;

    public AbstractPool(Pile pile) {
        this.pile = pile;
    }

    /**
     * Each group that drainMultiValues passes to LinkCollector keeps its first node, and every
     * later node is linked to it and collected. The result is the number collected, which can
     * exceed the number actually cut from the children.
     */
    public int removeUnused() {
        // Returns 0 without scanning when the pool is empty or its size equals the host's count.
        if (this.size() == 0 || this.size() == this.getHost().getCount()) {
            return 0;
        }
        FastList unreferenced = new FastList(0);
        this.drainMultiValues(new ValueComparator(17), new LinkCollector(unreferenced));
        CompositeNode main = this.getHost().getChildren();
        int count = unreferenced.count;
        // Positions of the unreferenced nodes among the children, -1 where not found
        int[] indexes = new int[count];
        FastList items = main.items;
        int size = items.size();
        Iterator iterator = ListIndexIterator.of(unreferenced);
        int found = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next == null) {
                continue;
            }
            IndexedEntry entry = (IndexedEntry) next;
            int index = entry.index;
            // An entry counts only if its stored index is in range and the child in that slot is
            // that same object. A stale index, such as slot 3 now holding another node, is
            // skipped.
            if (index >= 0 && index < size && entry == items.elements[index]) {
                indexes[found] = index;
                found++;
            }
        }
        // Unfilled slots become -1 so that the removal loop ignores them.
        for (; found < count; found++) {
            indexes[found] = -1;
        }
        // Remove those positions from the children and compact the remaining elements
        FastList list = main.items;
        Object[] elements = list.elements;
        if (elements != null && count != 0) {
            int oldCount = list.count;
            if (oldCount != 0) {
                int removed = 0;
                for (int i = 0; i < count; i++) {
                    int index = indexes[i];
                    if (index >= 0 && index < oldCount) {
                        Object element = elements[index];
                        // Slots are nulled rather than shifted, so each removal leaves the
                        // positions of later ones unchanged. The compaction below then squeezes
                        // the nulls out.
                        elements[index] = null;
                        list.onRemoved(index, element);
                        removed++;
                    }
                }
                if (removed != 0) {
                    // Example: with oldCount 5 and positions {1, 3}, removed is 2 and kept becomes
                    // 3, giving [e0, e2, e4]. count is then reset from the non-null elements
                    // actually kept.
                    int remaining = list.count - removed;
                    list.count = remaining;
                    if (remaining == 0) {
                        list.elements = FastList.EMPTY;
                    } else {
                        Object[] compacted = list.newArray(remaining);
                        int kept = 0;
                        for (int i = 0; i < oldCount; i++) {
                            Object element = elements[i];
                            if (element != null) {
                                compacted[kept] = element;
                                kept++;
                            }
                        }
                        list.count = kept;
                        list.elements = compacted;
                    }
                }
            }
        }
        // Runs after compaction because the surviving children may have moved to lower positions.
        main.reindexFrom(0);
        return unreferenced.count;
    }

    /**
     * Returns null for a null key or when nodes can't take keys. On a miss, the key is added to
     * the host's last node and mapped to it, but only the put runs inside the lock.
     */
    public final TreeNode getOrCreate(Key2 key) {
        TreeNode value;
        if (key == null || !this.hasSecondKind()) {
            return null;
        }
        if ((value = (TreeNode) this.get(key)) == null) {
            // The cast relies on the hasSecondKind check above.
            value = this.getHost().getLast();
            ((MappingEntryVisitor) value).add(key);
            synchronized (this.lock) {
                this.put(key, value);
            }
            return value;
        }
        return value;
    }

    public Pile getHost() {
        return this.pile;
    }

    /**
     * Decides once whether host nodes are KeyedEntry (firstKind) and MappingEntryVisitor
     * (secondKind), building one sample from the factory to check. A generic host sets both flags,
     * and the method returns firstKind.
     */
    public final boolean resolveKind() {
        if (!this.kindResolved) {
            if (this.getHost().info.isGeneric()) {
                this.kindResolved = true;
                this.firstKind = true;
                this.secondKind = true;
                return true;
            }
            // If newInstance throws, kindResolved stays false and the next call tries again.
            TreeNode nodeType = (TreeNode) this.getHost().info.factory.newInstance();
            this.kindResolved = true;
            this.firstKind = nodeType instanceof KeyedEntry;
            this.secondKind = nodeType instanceof MappingEntryVisitor;
            return this.firstKind;
        }
        return this.firstKind;
    }

    public boolean hasSecondKind() {
        this.resolveKind();
        return this.secondKind;
    }

    /**
     * Does nothing unless nodes are KeyedEntry. Otherwise it puts every node from the host's
     * iterator through a NodeMapper.
     */
    public void releaseAll() {
        if (!this.resolveKind()) {
            return;
        }
        Pile node = this.getHost();
        NodeMapper mapper = new NodeMapper(6);
        this.putAll(node.iterator(), mapper);
    }

    @Override
    public final String toString() {
        return this.getHost().info.name + "-Pool = " + this.size();
    }
}
