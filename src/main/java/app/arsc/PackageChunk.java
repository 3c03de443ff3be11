/*
 * Models one package node of a resource table tree, with a type-name string pool and a value node
 * of TypeSpec children fixed as child nodes 0 and 1. During parsing, onEvent receives one child
 * chunk at a time. A code-14 chunk fills the type-name pool, and a code-13 chunk becomes a new
 * TypeSpec added to the value node. findEntry and toString climb to the enclosing
 * ResourceTableBuilder: its store index maps names to entries, and its item list maps the pool
 * header's entry count to an installed app. Packages are ordered by that same entry count.
 */
package app.arsc;

import app.apps.InstalledApp;
import app.chunk.ResourceTableBuilder;
import app.chunk.StringPool;
import app.chunk.TypeSpec;
import app.container.box.Box;
import app.container.box.EmptyBox;
import app.container.box.IdEntryBox;
import app.container.box.TypeBox;
import app.entry.EntryRef;
import app.graph.ValueNode;
import app.io.ChunkReader;
import app.iterators.EmptyIterator;
import app.iterators.ListIndexIterator;
import app.iterators.MultiMap;
import app.iterators.MultiValueList;
import app.iterators.SingletonIterator;
import app.iterators.ValueIterator;
import app.resource.ResourceEntry;
import app.store.ItemList;
import app.store.MatchIterator;
import app.store.Store;
import app.tree.CompositeNode;
import app.tree.NodeContainer;
import app.tree.TreeNode;
import app.util.NumberText;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class PackageChunk extends CompositeNode implements Iterable<TypeSpec>, Comparable {

    /**
     * Filled from code-14 chunks; compareTo and toString cast its header to IdEntryBox, so that
     * header must be one.
     */
    public final StringPool typeNames;
    /**
     * Holds the TypeSpec children; iterator, isEmpty, maxEntryCount and toString all read its
     * items.
     */
    public final ValueNode typeEntries;
    /**
     * Array returned by getChildNodes: index 0 is the pool and index 1 the value node, matching
     * the positions set in the constructor.
     */
    public final TreeNode[] chunks;

    public PackageChunk() {
        super();
        StringPool pool = new StringPool(1);
        ValueNode value = new ValueNode();
        this.typeNames = pool;
        this.typeEntries = value;
        this.chunks = new TreeNode[]{pool, value};
        // Each child records its index in chunks and this node as its owner, so the child links
        // agree with getChildNodes.
        pool.setPosition(0);
        value.setPosition(1);
        pool.setOwner(this);
        value.setOwner(this);
    }

    @Override
    public final TreeNode[] getChildNodes() {
        return chunks;
    }

    @Override
    public final void onPostUpdate() {
    }

    /**
     * Largest entry count among the type specs
     */
    public final int maxEntryCount() {
        // Starting at 0 means a package with no type specs gives 0; specs holding 3, 7 and 5
        // entries give 7.
        int max = 0;
        for (TypeSpec t : (Iterable<TypeSpec>) typeEntries.items) {
            final int size = (t).entries.items.size();
            if (size > max) {
                max = size;
            }
        }
        return max;
    }

    /**
     * Looks up the first entry registered under the given name, or null if there is none
     */
    public final ResourceEntry findEntry(String string) {
        // Without an enclosing ResourceTableBuilder there is no index to search, and the method
        // returns null.
        ResourceTableBuilder table = (ResourceTableBuilder) findAncestorByClass(ResourceTableBuilder.class);
        if (table != null) {
            Store store = table.store;
            store.prepare();
            MultiMap index = store.index;
            Iterator values;
            // The index lock is held only while an iterator over the map value is chosen; the
            // matching below runs outside it. A map value is either a single item or a
            // MultiValueList of items sharing the name, and both shapes become one Iterator. A
            // null name, a missing map or a missing key each give an empty iterator.
            synchronized (index.lock) {
                if (string == null) {
                    values = EmptyIterator.INSTANCE;
                } else {
                    Map map = index.map;
                    if (map == null) {
                        values = EmptyIterator.INSTANCE;
                    } else {
                        Object value = map.get(string);
                        if (value == null) {
                            values = EmptyIterator.INSTANCE;
                        } else if (value.getClass() == MultiValueList.class) {
                            values = ListIndexIterator.of((MultiValueList) value);
                        } else {
                            values = SingletonIterator.of(value);
                        }
                    }
                }
            }
            // MatchIterator filters the candidates against this package, with the argument 1; only
            // the first match's entry id is used.
            ValueIterator matches = new MatchIterator(values, this, 1);
            int entry;
            if (matches.hasNext()) {
                entry = ((EntryRef) matches.next()).getEntryId();
            } else {
                entry = 0;
            }
            // Because 0 is the no-match value, only a nonzero id produces a ResourceEntry.
            if (entry != 0) {
                return new ResourceEntry(table, entry);
            }
        }
        return null;
    }

    @Override  // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A non-PackageChunk argument throws ClassCastException here. Integer.compare avoids the
        // overflow that subtraction could cause; entry counts 5 and 9 give a negative result.
        PackageChunk other = (PackageChunk) obj;
        IdEntryBox spec1 = (IdEntryBox) (Box) typeNames.header;
        IdEntryBox spec2 = (IdEntryBox) (Box) other.typeNames.header;
        return Integer.compare(spec1.entryCount.get(), spec2.entryCount.get());
    }

    public final boolean isEmpty() {
        NodeContainer container = typeEntries;
        Iterator iterator = container.iterator(false);
        // Null slots and specs without entries are skipped, and the first non-null spec with an
        // entry makes the result false. With no specs at all, the result is true.
        while (iterator.hasNext()) {
            TypeSpec spec = (TypeSpec) iterator.next();
            if (spec != null && spec.entries.iterator(true).hasNext()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The TypeSpec iterator
     */
    @Override
    public final Iterator<TypeSpec> iterator() {
        // Returns the iterator of typeEntries.items directly, the same list that maxEntryCount and
        // toString read.
        return typeEntries.items.iterator();
    }

    /**
     * Reads the immediate child chunk
     */
    @Override
    public final void onEvent(ChunkReader reader) {
        try {
            // EmptyBox.read takes the next chunk header from the reader; a null result leaves the
            // reader untouched and the call returns quietly.
            Box chunk = EmptyBox.read(reader);
            if (chunk != null) {
                int code = chunk.toNetworkTypeCode();
                if (code == 13) {
                    // Bit 0 of the first flag byte sets sparse, and only a byte exactly equal to 2
                    // sets offset16. For example, flags 3 give sparse but not offset16, since 3 is
                    // not 2.
                    byte typeFlags = TypeBox.read(reader).flags.bytes[0];
                    boolean sparse = (typeFlags & 1) == 1;
                    boolean offset16 = typeFlags == 2;
                    ValueNode specs = typeEntries;
                    // The type id is written into the new spec's header before the spec is added
                    // and its body read, so the id is already set when readBytes runs.
                    byte typeId = specs.nextTypeId();
                    TypeSpec entries = new TypeSpec(sparse, offset16);
                    ((TypeBox) (Box) entries.header).typeId.set(typeId);
                    specs.add(entries);
                    entries.readBytes(reader);
                } else if (code == 14) {
                    // Code 14 refills the existing type-name pool instead of creating a new node.
                    typeNames.readBytes(reader);
                } else {
                    // Any other code aborts with an IOException that names the block just read and
                    // a chunk name taken from the table below.
                    String expected;
                    switch (14) {
                        case 1:
                            expected = "NULL";
                            break;
                        case 2:
                            expected = "STRING";
                            break;
                        case 3:
                            expected = "TABLE";
                            break;
                        case 4:
                            expected = "XML";
                            break;
                        case 5:
                            expected = "XML_START_NAMESPACE";
                            break;
                        case 6:
                            expected = "XML_END_NAMESPACE";
                            break;
                        case 7:
                            expected = "XML_START_ELEMENT";
                            break;
                        case 8:
                            expected = "XML_END_ELEMENT";
                            break;
                        case 9:
                            expected = "XML_CDATA";
                            break;
                        case 10:
                            expected = "XML_LAST_CHUNK";
                            break;
                        case 11:
                            expected = "XML_RESOURCE_MAP";
                            break;
                        case 12:
                            expected = "PACKAGE";
                            break;
                        case 13:
                            expected = "TYPE";
                            break;
                        case 14:
                            expected = "SPEC";
                            break;
                        case 15:
                            expected = "LIBRARY";
                            break;
                        case 16:
                            expected = "OVERLAYABLE";
                            break;
                        case 17:
                            expected = "OVERLAYABLE_POLICY";
                            break;
                        case 18:
                            expected = "STAGED_ALIAS";
                            break;
                        default:
                            expected = "null";
                            break;
                    }
                    String builder = "Unexpected block: " + chunk.toString() + ", Should be: " +
                            expected;
                    throw new IOException(builder);
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including the IOException above, is rethrown unchanged through
            // sneakyThrow, so callers receive it even though onEvent declares no checked
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // Produces text of the form id (label) config count=n: the pool id formatted by
        // NumberText, the app label or null, then the number of type specs.
        StringBuilder builder = new StringBuilder();
        StringPool pool = typeNames;
        builder.append(NumberText.format(pool.getId()))
                .append(" (");
        ResourceTableBuilder table = (ResourceTableBuilder) findAncestorByClass(ResourceTableBuilder.class);
        InstalledApp app = null;

        if (table != null) {
            // The app is looked up at entryCount - 1 minus the item list's offset; entryCount 3
            // with offset 1 reads index 1. With no table, or when get returns null, the label
            // prints as null.
            int id = ((IdEntryBox) (Box) pool.header).entryCount.get() - 1;
            ItemList list = table.itemList;
            app = (InstalledApp) list.get(id -
                    list.offset.get());
        }
        if (app != null) {
            builder.append(app.label);
        } else {
            builder.append("null");
        }
        return builder.append(") config count=")
                .append(typeEntries.items.size())
                .toString();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and no
        // RuntimeException is ever returned. Callers write throw sneakyThrow(...) only so the
        // compiler sees a throw.
        throw (T) thrown;
    }
}
