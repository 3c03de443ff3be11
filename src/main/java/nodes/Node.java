/*
 * Base of the node tree: it holds the parent link and declares a full XML writer and a
 * length-capped preview writer, which toXml and toString each wrap with a fresh StringWriter.
 * StringWriter does not actually throw IOException, so their empty catches only satisfy the
 * checked signature.
 */
package nodes;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

import app.iterators.EmptyIterator;

public abstract class Node {

    public ParentNode parent;

    public int contentLength() {
        return 0;
    }

    public Node getParent() {
        return parent;
    }

    /**
     * Climbs through getParent, so subclass overrides of it apply; a node with no parent is its
     * own root.
     */
    public final Node getRootNode() {
        Node parent = getParent();
        return parent != null ? parent.getRootNode() : this;
    }

    public int ownLength() {
        return 0;
    }

    public abstract int writeBounded(StringWriter sw, int charCount) throws IOException;

    public abstract void writeXml(StringWriter sw, boolean forComparison) throws IOException;

    public final String toXml(boolean forComparison) {

        StringWriter sw = new StringWriter();

        try {
            writeXml(sw, forComparison);
            sw.flush();
            sw.close();

        } catch (IOException e) {
        }

        return sw.toString();
    }

    /**
     * Leaf nodes return an empty iterator, so a tree walk finds no children under them.
     */
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public String toString() {

        StringWriter sw = new StringWriter();

        try {
            writeBounded(sw, 0);
            sw.flush();
            sw.close();

        } catch (IOException e) {
        }

        return sw.toString();
    }
}
