/*
 * Parses a stream of chunks into six sections held as its fixed children. onEvent reads a box
 * header each round, branches on its type, and lets the matching node consume the chunk. Types 14
 * and 13 go to Attributes in firstSection, found or created by id. Type 15 merges entries into
 * secondSection, types 18, 16 and 17 append to the third, fourth and fifth sections, and any other
 * type appends an ArrayNode(2) to sixthSection. Parsing stops when no header can be read, and any
 * failure is rethrown unchanged.
 */
package app.arsc;

import table.EntryList;
import table.NodeTable;
import app.graph.ValueNode;

import chunk.ArrayNode;
import chunk.ConstantNode;
import chunk.Element;
import chunk.EntryNode;
import chunk.SpecNode;

import app.container.box.Box;
import box.CountBox;
import app.container.box.EmptyBox;
import app.container.box.IdEntryBox;
import box.ValueBox;

import java.io.IOException;
import java.util.Iterator;

import apk.sigblock.ChunkedEntries;
import value.BaseEntry;

public final class RootNode extends FixedChildNode {
    /**
     * Holds one Attributes per id, found or created by type 14 and type 13 chunks.
     */
    public final NodeTable firstSection = new NodeTable();

    /**
     * Collects the entries of every type 15 chunk. Its count box tracks the list size.
     */
    public final EntryNode secondSection = new EntryNode(0);

    public final ChunkedEntries thirdSection = new ChunkedEntries(null, 2);
    public final ChunkedEntries fourthSection = new ChunkedEntries(null, 1);
    public final CompositeNode fifthSection = new CompositeNode(null);
    public final CompositeNode sixthSection = new CompositeNode(null);

    public RootNode() {
        super(6);
        // Fills slots 0 to 5, so each section records its index and this root as its owner.
        setChild(0, firstSection);
        setChild(1, secondSection);
        setChild(2, thirdSection);
        setChild(3, fourthSection);
        setChild(4, fifthSection);
        setChild(5, sixthSection);
    }

    @Override
    public final void onEvent(stream.ChunkReader reader) {
        try {
            int previous;
            // Reads chunks until a chunk no longer advances the reader.
            do {
                reader.getClass();
                Box box = EmptyBox.read(reader);
                // A null box ends parsing normally.
                if (box == null) {
                    return;
                }
                // The position after the header. It is compared with the position at the loop's
                // end.
                previous = reader.position;
                int type = box.getType();
                ValueNode valueNode = null;
                boolean secondFlag = false;
                NodeTable table = this.firstSection;
                if (type == 14) {
                    IdEntryBox idBox = new IdEntryBox();
                    // A spec header that doesn't fit in the remaining bytes is an IOException that
                    // reports the available count.
                    if (reader.available() < idBox.getLength()) {
                        throw new IOException("Too few bytes to read spec header, available = " + reader.available());
                    }
                    int start = reader.position;
                    idBox.dispatchEvent(reader);
                    // The id is only peeked: the reader seeks back so that the spec node re-reads
                    // the whole chunk.
                    reader.seek(start);
                    byte id = idBox.id.value[0];
                    Attributes attributes = table.findAttributes(id);
                    if (attributes == null) {
                        // For an unseen id, a new Attributes is appended through the table's
                        // container. The id is stamped on its spec box, set as cachedValue on both
                        // the ancestor's values and its own values, and written into each of their
                        // element boxes.
                        attributes = (Attributes) table.appendNewChild();
                        ArrayNode arrayNode = attributes.spec;
                        ((IdEntryBox) arrayNode.box).id.set(id);
                        Attributes otherAttributes = (Attributes) arrayNode.findAncestor(Attributes.class);
                        if (otherAttributes != null) {
                            valueNode = otherAttributes.values;
                        }
                        valueNode.cachedValue = id;
                        for (Element element : (Iterable<Element>) valueNode.children) {
                            ((ValueBox) element.box).id.set(id);
                        }
                        ValueNode ownValues = attributes.values;
                        ownValues.cachedValue = id;
                        for (Element element : (Iterable<Element>) ownValues.children) {
                            ((ValueBox) element.box).id.set(id);
                        }
                    }
                    // The chunk is parsed into the spec of the found or newly created Attributes.
                    attributes.spec.dispatchEvent(reader);
                } else if (type == 13) {
                    // The value box supplies the id, and the same find-or-create steps as type 14
                    // apply.
                    ValueBox valueBox = ValueBox.read(reader);
                    byte id = valueBox.id.value[0];
                    Attributes attributes = table.findAttributes(id);
                    if (attributes == null) {
                        attributes = (Attributes) table.appendNewChild();
                        ArrayNode arrayNode = attributes.spec;
                        ((IdEntryBox) arrayNode.box).id.set(id);
                        Attributes otherAttributes = (Attributes) arrayNode.findAncestor(Attributes.class);
                        if (otherAttributes != null) {
                            valueNode = otherAttributes.values;
                        }
                        valueNode.cachedValue = id;
                        for (Element element : (Iterable<Element>) valueNode.children) {
                            ((ValueBox) element.box).id.set(id);
                        }
                        ValueNode ownValues = attributes.values;
                        ownValues.cachedValue = id;
                        for (Element element : (Iterable<Element>) ownValues.children) {
                            ((ValueBox) element.box).id.set(id);
                        }
                    }
                    byte flags = valueBox.flags.value[0];
                    // Bit 0 sets firstFlag, while secondFlag is set only when flags is exactly 2.
                    // For example, flags 3 give true and false, and flags 2 give false and true.
                    boolean firstFlag = (flags & 1) == 1;
                    if (flags == 2) {
                        secondFlag = true;
                    }
                    ValueNode ownValues = attributes.values;
                    // The new element's box id comes from resolveValue, not from the chunk's id.
                    byte resolved = ownValues.resolveValue();
                    Element element = new Element(firstFlag, secondFlag);
                    ((ValueBox) element.box).id.set(resolved);
                    ownValues.append(element);
                    element.dispatchEvent(reader);
                } else if (type == 15) {
                    // Parsed into a temporary node first. Each non-null entry is then moved into
                    // secondSection's list, and its count box is set to the list size after each
                    // append, for example 3 after the third entry.
                    EntryNode entryNode = new EntryNode(0);
                    entryNode.dispatchEvent(reader);
                    EntryNode entries = this.secondSection;
                    entries.getClass();
                    app.tree.NodeContainer container = (EntryList) entryNode.container;
                    container.getClass();
                    Iterator iterator = container.entryIterator(false);
                    while (iterator.hasNext()) {
                        BaseEntry entry = (BaseEntry) iterator.next();
                        if (entry == null) {
                            continue;
                        }
                        CompositeNode list = (EntryList) entries.container;
                        list.append(entry);
                        ((CountBox) entries.box).count.setValue(list.children.size());
                    }
                } else if (type == 16) {
                    app.tree.TreeNode constant = new ConstantNode();
                    constant.dispatchEvent(reader);
                    this.fourthSection.append(constant);
                } else if (type == 17) {
                    app.tree.TreeNode arrayNode = new ArrayNode(0);
                    arrayNode.dispatchEvent(reader);
                    fifthSection.append(arrayNode);
                } else if (type == 18) {
                    app.tree.TreeNode spec = new SpecNode();
                    spec.dispatchEvent(reader);
                    thirdSection.append(spec);
                } else {
                    // Every unlisted type lands here as an ArrayNode(2).
                    app.tree.TreeNode arrayNode = new ArrayNode(2);
                    arrayNode.dispatchEvent(reader);
                    sixthSection.append(arrayNode);
                }
            } while (previous != reader.position);
        } catch (Throwable thrown) {
            // The original throwable, checked or not, propagates unwrapped even though onEvent
            // declares nothing.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked or wrapped. The RuntimeException return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
