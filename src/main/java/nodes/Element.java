/*
 * Models an XML element and renders it in two ways: writeXml writes it in full, while writeBounded
 * writes a preview capped near 250 characters by passing a running count through the attributes
 * and children. Positions are derived, not stored: startOffset and elementIndex walk the whole
 * tree from its root, reaching children through NodeMapper kind 0, and add up the text or the
 * elements met before this one. Prefixes resolve by searching this element's namespaces, then each
 * ancestor's in turn.
 */
package nodes;

import ui.LazyGridItems;

import xml.QNames;

import iterators.EmptyFastList;
import app.iterators.FastList;
import app.iterators.NonNullListIterator;
import app.iterators.TreeWalkIterator;

import java.io.IOException;
import java.io.StringWriter;

import text.StringUtils;

import views.AttributeIterator;

public final class Element extends ParentNode implements ListListener {

    /**
     * The attributes and namespaces fields both start as this same shared empty list.
     */
    public static final EmptyFastList EMPTY_LIST = FastList.EMPTY_LIST;
    public static final EmptyFastList EMPTY_NAMESPACE_LIST = EMPTY_LIST;

    public String tagName;
    public Namespace namespace;
    public FastList attributes = EMPTY_LIST;
    public FastList namespaces = EMPTY_NAMESPACE_LIST;

    public Element() {
        this("");
    }

    public Element(String tagName) {
        setTagName(tagName);
    }


    @Override
    public String getTagName() {
        return tagName;
    }


    @Override
    public Element asElement() {
        return this;
    }

    // Output is cut short once 250 characters have been written.
    @Override
    public int writeBounded(StringWriter sw, int charCount) throws IOException {

        if (charCount >= 250)
            return charCount;

        sw.append('<');

        charCount++;

        String tagName = this.tagName;

        Namespace ns = namespace;

        String prefix = ns != null ? ns.prefix : null;

        // The prefixed name is used for both the opening and the closing tag here, whereas
        // writeXml writes the local name only.
        if (prefix != null)
            tagName = StringUtils.concat(prefix, ":", tagName);

        if (tagName == null)
            tagName = "null";

        sw.append(tagName);

        charCount += tagName.length();

        NonNullListIterator attrs = new NonNullListIterator(new AttributeIterator(3, this));

        // The cap is checked only before each attribute, so one long attribute can carry the count
        // past 250.
        while (attrs.hasNext() && charCount < 250) {

            sw.append(' ');

            charCount++;

            Attribute attr = (Attribute) attrs.next();

            charCount = attr.writeBounded(sw, charCount);
        }

        boolean childrenFound = false;

        // The '>' is written together with the first child, so a childless element can close as
        // "/>" instead.
        NonNullListIterator children = new NonNullListIterator(this);

        while (children.hasNext() && charCount < 250) {

            if (!childrenFound) {

                sw.append(">");

                charCount += 1;

                childrenFound = true;
            }

            Node n = (Node) children.next();

            charCount =  n.writeBounded(sw, charCount);
        }

        // The closing tag is written even when the cap was hit, so every tag opened in the preview
        // is also closed.
        if (childrenFound) {

            sw.append("</");

            sw.append(tagName);

            charCount += tagName.length();

            sw.append('>');

            charCount += 3;

        } else {

            sw.append("/>");

            charCount += 2;
        }

        return charCount;
    }

    /**
     * Sums the children's content lengths recursively; among the shown classes only TextNode
     * contributes, so the result is the length of all descendant text.
     */
    @Override
    public int contentLength() {

        int length = 0;

        NonNullListIterator children = new NonNullListIterator(this);

        while (children.hasNext())
            length += ((Node) children.next()).contentLength();

        return length;
    }

    /**
     * Gives an inclusive end: start plus content length minus one, with 0 kept as 0. Example:
     * start 5 with 3 characters of text gives 7, and an empty element at 5 gives 4.
     */
    @Override
    public int endOffset() {

        int offset = startOffset() + contentLength();

        if (offset != 0)
            offset -= 1;

        return offset;
    }

    /**
     * Writes the whole subtree with no cap, using the local tag name only; forComparison is passed
     * unchanged to the attributes and children.
     */
    @Override
    public void writeXml(StringWriter writer, boolean forComparison) throws IOException {

        writer.append('<');

        writer.append(tagName);

        writeAttributes(writer, forComparison);

        NonNullListIterator children = new NonNullListIterator(this);

        boolean childrenFound = false;

        while (children.hasNext()) {

            if (!childrenFound)
                writer.append(">");

            ((Node) children.next()).writeXml(writer, forComparison);

            childrenFound = true;
        }

        if (childrenFound) {

            writer.append("</");

            writer.append(tagName);

            writer.append('>');

        } else {

            writer.append("/>");
        }
    }

    /**
     * Adds up ownLength for each node the walk visits before reaching this element; among the
     * shown classes only TextNode has a nonzero ownLength, so the result is the length of the text
     * that precedes the element.
     */
    @Override
    public int startOffset() {

        int offset = 0;

        TreeWalkIterator elements = new TreeWalkIterator((ParentNode) getRootNode(), new NodeMapper(0));

        while (elements.hasNext()) {

            Node e = (Node) elements.next();

            if (e == this)
                break;

            offset += e.ownLength();
        }

        return offset;
    }

    @Override
    public Element createEmpty() {
        return new Element();
    }

    public void writeAttributes(StringWriter writer, boolean forComparison) throws IOException {

        // Attributes are separated from the tag name and from each other by spaces.
        char separator = ' ';

        NonNullListIterator attrs = new NonNullListIterator(new AttributeIterator(3, this));

        while (attrs.hasNext()) {

            writer.append(separator);

            ((Attribute) attrs.next()).writeXml(writer, forComparison);
        }
    }

    public Element parentElement() {
        return parent instanceof Element ? (Element) parent : null;
    }

    /**
     * Counts the Element nodes the root-based walk visits before this one, which gives a
     * zero-based position among elements.
     */
    @Override
    public int elementIndex() {

        int pos = 0;

        TreeWalkIterator nodes = new TreeWalkIterator((ParentNode) getRootNode(), new NodeMapper(0));

        while (nodes.hasNext()) {

            Node node = (Node) nodes.next();

            if (node == this)
                break;

            if (node instanceof Element)
                pos++;
        }

        return pos;
    }

    public Element getRootElement() {

        Element parentElement = parentElement();

        if (parentElement == null)
            return this;

        return parentElement.getRootElement();
    }

    /**
     * Both arguments must be non-null, because equals is called on them; the nearest declaration
     * wins, so this element's own list is searched before its ancestors'.
     */
    public Namespace findNamespace(String uri, String prefix) {

        for (int i = 0, len = namespaces.size(); i < len; i++) {

            Namespace ns = (Namespace) namespaces.elements[i];

            if (uri.equals(ns.uri) && prefix.equals(ns.prefix))
                return ns;
        }

        Element parentElement = parentElement();

        return parentElement != null ? parentElement.findNamespace(uri, prefix) : null;
    }

    public Namespace findNamespaceByPrefix(String prefix) {

        if (prefix != null) {

            for (int i = 0, len = namespaces.size(); i < len; i++) {

                Namespace ns = (Namespace) namespaces.elements[i];

                if (prefix.equals(ns.prefix))
                    return ns;
            }

            Element parentElement = parentElement();

            return parentElement != null ? parentElement.findNamespaceByPrefix(prefix) : null;
        }

        return null;
    }

    /**
     * The local name is stored before the prefix is checked, so a failed lookup leaves the new
     * name with the old namespace. An unprefixed name leaves namespace as it was. When called from
     * a constructor, parent is still null, so only this element's own list is searched.
     */
    public void setTagName(String tagName) {

        this.tagName = QNames.localName(tagName);

        String prefix = QNames.prefixOf(tagName);

        if (prefix == null)
            return;

        Namespace ns = findNamespaceByPrefix(prefix);

        if (ns == null)
            throw new IllegalArgumentException(LazyGridItems.plus("Namespace not found for prefix: ", prefix));

        namespace = ns;
    }

    /**
     * Appends the text of all descendant text nodes in child order, descends into nested elements
     * and skips any other node kind.
     */
    public void appendText(Appendable sb) throws IOException {

        NonNullListIterator iter = new NonNullListIterator(this);

        while (iter.hasNext()) {

            Object o = iter.next();

            if (o instanceof TextNode)
                sb.append(((TextNode) o).text);

            else if (o instanceof Element)
                ((Element) o).appendText(sb);
        }
    }

    /**
     * Produces "[start, end] name attrs"; working out both offsets walks the tree from the root
     * twice.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder("[")
                .append(startOffset())
                .append(", ")
                .append(endOffset())
                .append("] ");

        String attrsText = "";

        if (attributes.size() > 0) {

            StringWriter writer = new StringWriter();

            try {
                writeAttributes(writer, false);
                writer.flush();
                writer.close();
            } catch (IOException e) {
            }

            attrsText = writer.toString();
        }

        sb.append(tagName + attrsText);

        return sb.toString();
    }
}
