/*
 * An abstract list entry that refers to an entry in a section by a delta-coded position. The head
 * codec holds the difference from the previous sibling's order, and getOrder rebuilds the absolute
 * position by adding along the chain of earlier siblings, caching the result. readFields decodes
 * the position and looks up the entry in the section pile, while setKey and recalculateSize
 * re-encode it. The item also finds its owning ClassEntry and stores or reads attribute condition
 * rows for the Property and ObjectNode subclasses.
 */
package app.model;

import app.arsc.CompositeNode;
import app.iterators.ArrayFilterIterator;
import app.iterators.EmptyIterator;
import app.iterators.FilterIterator;
import app.iterators.MappingIterator;
import app.iterators.MultiMap;
import app.parser.Grammar;
import app.solitaire.Board;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.tree.TreeNode;
import app.varint.Uleb128Codec;
import app.varint.ValueCodec;
import entries.ClassEntry;
import entries.ItemEntry;
import filters.IteratorFilter;
import nodes.NodeMapper;
import signature.Key2;
import signature.TypeDescriptor;
import stream.ChunkReader;
import tools.Nodes;
import java.util.Iterator;

public abstract class ReferenceItem extends ComponentHost implements Comparable, Grammar, Ordered {

    public final Uleb128Codec head;
    public final Uleb128Codec tail;
    /**
     * The section entry this item points at; getKey, compareTo and recalculateSize read it.
     */
    public ItemEntry content;
    public AppDatabase owner4;
    public final DexSectionType sectionType;
    /**
     * Absolute position cached by getOrder, valid only while offsetValid is true.
     */
    public int cachedOffset;
    public boolean offsetValid;

    public ReferenceItem(int i, DexSectionType sectionType) {
        // Two extra field slots are reserved: the head codec in slot 0 and the tail codec in slot
        // 1.
        super(i + 2);
        this.sectionType = sectionType;
        head = new Uleb128Codec(true);
        tail = new Uleb128Codec(false);
        setField(0, head);
        setField(1, tail);
    }

    @Override
    public final void onPostUpdate() {
        recalculateSize();
    }

    public final void addReference(ConditionRow conditionRow) {
        Attributes attributes;
        // A null class entry leaves nothing to attach the reference to, so it is skipped.
        ClassEntry classEntry = resolveBlock();
        if (classEntry != null) {
            attributes = (Attributes) classEntry.attributesLink.obtain(classEntry);
        } else {
            return;
        }
        if (this instanceof Property) {
            Property property = (Property) this;
            // A row from a different board is copied value by value into the ROW_SET row of the
            // attributes' board, and that row is stored in its place.
            if (Nodes.findBoard(attributes) != Nodes.findBoard(conditionRow)) {
                // Move the row into the set section of the attributes' board
                RowBase rowBase = (ConditionRow) attributes.getComponent(DexSectionType.ROW_SET).getReplacement();
                if (conditionRow != rowBase) {
                    Iterator arrayIterator = ArrayFilterIterator.arrayIterator(conditionRow.entries);
                    while (arrayIterator.hasNext()) {
                        rowBase.addValue(((ListListener) arrayIterator.next()).value);
                    }
                }
                conditionRow = (ConditionRow) rowBase;
            }
            attributes.propertyEntries.put(property, conditionRow);
        } else if (this instanceof ObjectNode) {
            ObjectNode objectNode = (ObjectNode) this;
            if (Nodes.findBoard(attributes) != Nodes.findBoard(conditionRow)) {
                RowBase rowBase2 = (ConditionRow) attributes.getComponent(DexSectionType.ROW_SET).getReplacement();
                if (conditionRow != rowBase2) {
                    Iterator arrayIterator2 = ArrayFilterIterator.arrayIterator(conditionRow.entries);
                    while (arrayIterator2.hasNext()) {
                        rowBase2.addValue(((ListListener) arrayIterator2.next()).value);
                    }
                }
                conditionRow = (ConditionRow) rowBase2;
            }
            attributes.objectEntries.put(objectNode, conditionRow);
        }
    }

    public final Iterator getReferences() {
        // Uses getCached rather than obtain, so reading references never creates an attributes
        // object.
        Attributes attributes = null;
        ClassEntry classEntry = resolveBlock();
        if (classEntry != null) {
            attributes = (Attributes) classEntry.attributesLink.getCached();
        }
        if (attributes == null) {
            return EmptyIterator.INSTANCE;
        }
        Iterator references;
        // Dispatch is on the exact runtime class; any class other than Property or ObjectNode
        // throws.
        if (getClass() == Property.class) {
            Property property = (Property) this;
            references = MappingIterator.mapNonNull(FilterIterator.filtered(attributes.propertyEntries.items.iterator(), new OwnerFilter(1, property)), new NodeMapper(2));
        } else {
            if (getClass() != ObjectNode.class) {
                throw new IllegalArgumentException("Unknown class type: " + String.valueOf(getClass()));
            }
            ObjectNode objectNode = (ObjectNode) this;
            references = MappingIterator.mapNonNull(FilterIterator.filtered(attributes.objectEntries.items.iterator(), new OwnerFilter(1, objectNode)), new NodeMapper(2));
        }
        // An empty result is returned as is, without wrapping it in the extra filter.
        if (!references.hasNext()) {
            return references;
        }
        return FilterIterator.filtered(references, new IteratorFilter(8));
    }

    public final ClassEntry resolveBlock() {
        // The parent list's owner entry is used first. The type lookup runs only when that owner
        // is missing and the board is not updating.
        ReferenceList referenceList = (ReferenceList) this.parent;
        if (referenceList != null) {
            ClassEntry block = referenceList.owner5;
            if (block != null) {
                return block;
            }
        }
        Board board = Nodes.findBoard(this);
        if (board != null && !board.updating) {
            Key2 key = getKey();
            TypeDescriptor type;
            if (key != null) {
                type = key.getType();
            } else {
                type = null;
            }
            if (type != null) {
                Pile pile = findComponent(DexSectionType.CLASS_DEF);
                MultiMap cache;
                if (pile != null) {
                    cache = pile.getCache();
                } else {
                    cache = null;
                }
                if (cache != null) {
                    ClassEntry found = (ClassEntry) cache.get(type);
                    if (found != null) {
                        TreeNode treeNode = (ReferenceList) this.parent;
                        WatchRuleQuery watchRuleQuery;
                        if (treeNode != null) {
                            watchRuleQuery = (WatchRuleQuery) treeNode.parent;
                        } else {
                            watchRuleQuery = null;
                        }
                        if (watchRuleQuery != null) {
                            TreeNode[] treeNodeArr = watchRuleQuery.childNodes;
                            Iterator iterator;
                            search:
                            {
                                // If the grandparent's child array holds only nulls, the iteration
                                // falls back to the empty iterator.
                                if (treeNodeArr.length != 0) {
                                    for (TreeNode child : treeNodeArr) {
                                        if (child != null) {
                                            iterator = new ArrayFilterIterator(treeNodeArr, 4, 4, null);
                                            break search;
                                        }
                                    }
                                }
                                iterator = EmptyIterator.INSTANCE;
                            }
                            // Attach the resolved entry to every sibling list
                            while (iterator.hasNext()) {
                                ((ReferenceList) iterator.next()).attachEntry(found);
                            }
                            // The found entry is returned only when a grandparent query exists;
                            // otherwise control falls through to null.
                            return found;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final void recalculateSize() {
        int order = 0;
        // Clears the cached order before re-encoding; later siblings keep their own cached orders.
        this.offsetValid = false;
        // content must be non-null here and is swapped for its current replacement.
        ItemEntry entry = (ItemEntry) this.content.getReplacement();
        this.content = entry;
        CompositeNode parentList = (ReferenceList) this.parent;
        if (parentList != null) {
            ReferenceItem previous = (ReferenceItem) parentList.getChildAt2(position - 1);
            if (previous != null) {
                order = previous.getOrder();
            }
        }
        // Stored value is the difference to the previous item's position
        this.head.set(entry.position - order);
        entry.addFlags(1024);
    }

    @Override
    public final int compareTo(Object obj) {
        ReferenceItem other = (ReferenceItem) obj;
        // A null argument compares as greater, so null items sort last.
        if (other == null) {
            return -1;
        }
        return Nodes.compareNullable(this.content, other.content);
    }

    @Override
    public final Key2 getKey() {
        ItemEntry entry = this.content;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    public final void setKey(Key2 key) {
        ItemEntry entry = this.content;
        // A lookup or creation happens only when there is no entry yet or the key differs from the
        // current entry's key.
        if (entry == null || !key.equals(entry.getKey())) {
            this.content = (ItemEntry) getComponent(this.sectionType).getOrCreate(key);
            recalculateSize();
        }
    }

    @Override
    public final int getOrder() {
        if (!this.offsetValid) {
            this.offsetValid = true;
            CompositeNode parentList = (ReferenceList) this.parent;
            ValueCodec codec = this.head;
            ReferenceItem previous;
            int offset;
            // Heads of 5, 3 and 2 across three siblings give orders 5, 8 and 10; the first item's
            // head is taken as absolute.
            if (parentList != null && (previous = (ReferenceItem) parentList.getChildAt2(position - 1)) != null) {
                int value = codec.value;
                offset = previous.getOrder() + value;
            } else {
                offset = codec.value;
            }
            this.cachedOffset = offset;
        }
        return this.cachedOffset;
    }

    @Override
    public void readFields(ChunkReader reader) {
        super.readFields(reader);
        DexSectionType type = this.sectionType;
        // The decoded order is used as an index into the section pile, and the entry stays null if
        // the pile is missing.
        int order = getOrder();
        Pile pile = findComponent(type);
        ItemEntry entry = (ItemEntry) (pile != null ? pile.childAt(order) : null);
        this.content = entry;
        if (entry != null) {
            entry.addFlags(1024);
        }
    }
}
