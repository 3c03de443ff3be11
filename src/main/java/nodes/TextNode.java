/*
 * Leaf holding a string that may be null; its length counts toward element offsets and previews,
 * and null counts as zero.
 */
package nodes;

import java.io.IOException;
import java.io.StringWriter;

public final class TextNode extends Node {

    public String text;

    @Override
    public int writeBounded(StringWriter sw, int charCount) throws IOException {

        if (charCount >= 250)
            return charCount;

        if (text != null) {

            // Once the cap check passes, the whole text is written, even past 250.
            sw.append(text);

            charCount += text.length();
        }

        return charCount;
    }

    @Override
    public int contentLength() {
        return ownLength();
    }

    /**
     * The parent must be null or an Element; any other parent makes this cast throw, including
     * inside getRootNode.
     */
    @Override
    public Node getParent() {
        return (Element) parent;
    }

    @Override
    public int ownLength() {
        return text != null ? text.length() : 0;
    }

    @Override
    public void writeXml(StringWriter sw, boolean forComparison) throws IOException {

        if (text != null)
            sw.append(text);
    }
}
