/*
 * Writes a document's children as a preview capped near 250 characters, passing a running count
 * through each child's writeBounded.
 */
package nodes;

import java.io.IOException;
import java.io.StringWriter;

import app.iterators.NonNullListIterator;

public abstract class DocumentNode extends ParentNode {

    public String baseUri;

    @Override
    public final int writeBounded(StringWriter sw, int charCount) throws IOException {

        if (charCount > 250)
            return charCount;

        NonNullListIterator iter = new NonNullListIterator(this);

        // The cap is checked only between children, so one child can carry the total past 250.
        while (iter.hasNext() && charCount < 250)
            charCount = ((Node) iter.next()).writeBounded(sw, charCount);

        return charCount;
    }
}
