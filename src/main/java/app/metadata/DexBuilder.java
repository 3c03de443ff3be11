/*
 * Builds up class data in one DexFile session. create sets up the board's sections, accept reads
 * one class from a source and merges it into the board, and iterator exposes the class nodes
 * wrapped as ComparableEntry. close releases the session's caches, detaches every pile from the
 * board and resets its indexes. It takes effect once, and accept afterwards fails with an
 * IOException.
 */
package app.metadata;

import app.codec2.DexReader;
import app.codec2.NodeList;
import app.codec2.TypeStatement;
import app.factory.NodeFactory;
import app.filters.IteratorFilter;
import app.iterators.ArrayFilterIterator;
import app.iterators.CollectionUtils;
import app.iterators.EmptyIterator;
import app.iterators.FilterIterator;
import app.iterators.MappingIterator;
import app.iterators.SequenceIterator;
import app.iterators.SingletonIterator;
import app.mappers.EntryMapper;
import app.model.Attributes;
import app.model.CompositeNode;
import app.model.ContentAdapter;
import app.model.KeyAdapter;
import app.model.ModelItem;
import app.model.WatchRuleQuery;
import app.node.ClassNode;
import app.solitaire.Board;
import app.solitaire.DexFile;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.solitaire.Tableau;
import app.solitaire.Tag;
import app.traversal.ModeIterator;
import app.tree.TreeNode;
import app.tree.Updatable;
import app.ui.DexSource;
import model.tree.Action;
import signature.StringValue;
import signature.TypeDescriptor;
import signature.TypeList;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class DexBuilder implements Closeable, Iterable, Action, Updatable {
    public final DexFile session;
    /**
     * Set once by close and never cleared; accept checks it both before and after reading.
     */
    public boolean closed;

    public DexBuilder(DexFile session) {
        this.session = session;
    }

    public static DexBuilder create() {
        final DexFile session = new DexFile();
        final Board board = session.board;
        final Tableau tableau = board.tableau;

        // STRINGS and TYPES enter the tableau before every section type in VALUES is added to the
        // board, and the header is attached only after all sections exist.
        tableau.insert(DexSectionType.STRINGS);
        tableau.insert(DexSectionType.TYPES);

        final DexSectionType[] entries = DexSectionType.VALUES.clone();
        for (final DexSectionType type : entries) {
            board.addSection(type);
        }
        board.tableau.attach(board.header);
        return new DexBuilder(session);
    }

    @Override
    public void update() {
        session.update();
    }

    @Override
    public void execute() {
        session.execute();
    }

    @Override
    public void close() {
        // A second close finds the flag set and does nothing.
        if (!closed) {
            closed = true;

            final DexFile session = this.session;
            session.primaryCache.release();
            session.secondaryCache.release();
            final Board board = session.board;
            // Every pile is detached before the board's indexes and lookup are reset.
            final SequenceIterator piles = board.piles();
            while (piles.hasNext()) {
                ((Pile) piles.next()).detach(board);
            }
            board.primaryIndex.reset();
            board.secondaryIndex.reset();
            board.lookup.clear();
        }
    }

    public void accept(DexSource source)
            throws IOException {
        if (closed) {
            throw new IOException("Closed");
        }
        final DexReader reader = new DexReader();
        reader.read(source);
        // Checked again after reading, so a builder closed meanwhile writes nothing into the
        // board.
        if (closed) {
            throw new IOException("Closed");
        }
        final Board board = session.board;
        // The class node is fetched from the board by the reader's type descriptor, then its type,
        // flags, super type and source file are written from the reader.
        final ClassNode node = (ClassNode) NodeFactory.getOrCreate(board, DexSectionType.CLASSES, TypeDescriptor.of(reader.type));
        node.setType(TypeDescriptor.of(reader.type));
        node.flags.setInt(reader.getFlags());
        node.superType.set(reader.superType);
        final StringValue sourceFile = reader.sourceFile;
        // A missing source file still calls set, with StringValue.of(null).
        node.sourceFile.set(StringValue.of(sourceFile != null ? sourceFile.value : null));
        final NodeList fieldTypes = reader.fieldTypes;
        final int count = fieldTypes.storage.count;
        final TypeList typeList;
        // No field statements stores a null list rather than an empty one. Otherwise each
        // statement gives one name in order, or null where it has no type, so two statements with
        // the second untyped give the first name followed by null.
        if (count == 0) {
            typeList = null;
        } else {
            final String[] names = new String[count];
            for (int i = 0; i < count; i++) {
                final TypeDescriptor type = ((TypeStatement) fieldTypes.item(i)).type;
                names[i] = type != null ? type.asString() : null;
            }
            typeList = new TypeList(names);
        }
        node.fieldTypes.assign(typeList);
        final NodeList directMethods = reader.directMethods;
        final NodeList virtualMethods = reader.virtualMethods;
        // Class data is touched only when the reader saw at least one direct or virtual method.
        if (!directMethods.isEmpty() || !virtualMethods.isEmpty()) {
            WatchRuleQuery watchRules = (WatchRuleQuery) node.watchRules.get();
            // Starts empty and serves as the fallback iterator for both branches below.
            Iterator childIterator = EmptyIterator.INSTANCE;
            if (watchRules != null) {
                // An existing watch-rule block has its populated child slots given this node as
                // owner, as ComparableEntry.emit does.
                final TreeNode[] slots = watchRules.children;
                Iterator iterator;
                found: {
                    // Walk the child slots only when at least one of them is populated.
                    if (slots.length != 0) {
                        for (TreeNode slot : slots) {
                            if (slot != null) {
                                iterator = new ArrayFilterIterator(slots, 4, 4, null);
                                break found;
                            }
                        }
                    }
                    iterator = childIterator;
                }
                while (iterator.hasNext()) {
                    ((CompositeNode) iterator.next()).setOwner(node);
                }
            }
            if (watchRules == null) {
                // With no block yet, one is created from the node's CLASS_DATA section and stored
                // on the node. If any of its slots is filled, its children are given this node as
                // owner.
                watchRules = (WatchRuleQuery) node.sectionFor(DexSectionType.CLASS_DATA).createNode();
                node.watchRules.set(watchRules);
                if (watchRules != null) {
                    final TreeNode[] slots = watchRules.children;
                    if (slots.length != 0) {
                        final int length = slots.length;
                        for (int index = 0; index < length; index++) {
                            if (slots[index] != null) {
                                childIterator = new ArrayFilterIterator(slots, 4, 4, null);
                                break;
                            }
                        }
                    }
                    while (childIterator.hasNext()) {
                        ((CompositeNode) childIterator.next()).setOwner(node);
                    }
                }
            }
            // Direct methods are split into two groups and virtual methods into two more, each
            // group by its own IteratorFilter; a group is used only if it yields something.
            final Iterator staticItems = FilterIterator.filtered(directMethods.iterator(), new IteratorFilter(16));
            if (staticItems.hasNext()) {
                KeyAdapter adapter = watchRules.staticAdapter;
                // Each adapter is made on first need, kept on the block and placed in its slot (4
                // to 7). Later items for the same block are then appended to the existing adapter
                // instead of replacing it.
                if (adapter == null) {
                    adapter = new KeyAdapter(watchRules.staticItems, 0);
                    watchRules.staticAdapter = adapter;
                    watchRules.setSlot(4, adapter);
                }
                adapter.appendAll(staticItems);
            }
            final Iterator instanceItems = FilterIterator.filtered(directMethods.iterator(), new IteratorFilter(15));
            if (instanceItems.hasNext()) {
                ContentAdapter adapter = watchRules.instanceAdapter;
                if (adapter == null) {
                    adapter = new ContentAdapter(watchRules.instanceItems, 0);
                    watchRules.instanceAdapter = adapter;
                    watchRules.setSlot(5, adapter);
                }
                adapter.addAll(instanceItems);
            }
            final Iterator directItems = FilterIterator.filtered(virtualMethods.iterator(), new IteratorFilter(17));
            if (directItems.hasNext()) {
                ContentAdapter adapter = watchRules.directAdapter;
                if (adapter == null) {
                    adapter = new ContentAdapter(watchRules.directItems, 1);
                    watchRules.directAdapter = adapter;
                    watchRules.setSlot(6, adapter);
                }
                adapter.addAll(directItems);
            }
            final Iterator virtualItems = FilterIterator.filtered(virtualMethods.iterator(), new IteratorFilter(18));
            if (virtualItems.hasNext()) {
                ContentAdapter adapter = watchRules.virtualAdapter;
                if (adapter == null) {
                    adapter = new ContentAdapter(watchRules.virtualItems, 1);
                    watchRules.virtualAdapter = adapter;
                    watchRules.setSlot(7, adapter);
                }
                adapter.addAll(virtualItems);
            }
        }
        if (reader.hasAnnotations()) {
            // Annotations are set only when the reader has any. The attributes object is bound to
            // the node before the reader's annotations are stored in its resolved body item.
            final Attributes attributes = (Attributes) node.annotations.obtain();
            attributes.setNode(node);
            ((ModelItem) attributes.body.value.resolve()).setValue(reader.annotations);
        }
        // Reached only when nothing above threw, so a closed builder or a failed read leaves the
        // source unfinished.
        source.finish();
    }

    @Override
    public Iterator iterator() {
        // Walks the CLASSES pile through a ModeIterator and keeps the items that pass the
        // IteratorFilter. Each non-null item is wrapped as a ComparableEntry owned by this
        // builder, so wrappers from one builder can compare equal by key.
        final Iterator iterator = new ModeIterator(SingletonIterator.of(session.board.getPile(DexSectionType.CLASSES)), 2);
        final Iterator result = FilterIterator.filtered(iterator, new IteratorFilter(13));
        return MappingIterator.mapNonNull(result, (entry) -> new ComparableEntry(this, (ClassNode) entry));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        sb.append((String) null);
        sb.append(", ");
        final DexFile session = this.session;
        sb.append("version = ");
        sb.append(session.board.header.version.getValue());
        sb.append(", ");
        sb.append("classes = ");
        final Pile classes = session.board.getPile(DexSectionType.CLASSES);
        // A missing CLASSES pile counts as zero classes.
        sb.append(classes != null ? classes.getCount() : 0);
        final Pile markerPile = session.board.getPile(DexSectionType.MARKERS);
        final String prefix = Tag.OPEN_PREFIX;
        // Markers come from the MARKERS pile through an EntryMapper, non-null results only. With
        // no pile the list is empty and the markers part is left out.
        final List markers = CollectionUtils.toList(markerPile == null ? EmptyIterator.INSTANCE : MappingIterator.mapNonNull(markerPile.iterator(), new EntryMapper(8)));
        final int markerCount = markers.size();
        if (markerCount != 0) {
            sb.append(", ");
            sb.append("markers = ");
            sb.append(markerCount);
            // The full count is printed, but at most ten markers are listed, one per line. With 25
            // markers the text shows markers = 25 followed by ten lines.
            final int max = markerCount <= 10 ? markerCount : 10;
            for (int index = 0; index < max; index = index + 1) {
                sb.append("\n");
                final Object entry = markers.get(index);
                sb.append(entry);
            }
        }
        return sb.toString();
    }
}
