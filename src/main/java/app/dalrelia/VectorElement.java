/*
 * XmlBuilder with a vector root: startDocument declares the inherited namespace before opening the
 * tag, and finish closes that tag before returning the parent's bytes.
 */
package app.dalrelia;

public final class VectorElement extends NamespacedXmlElement {

    @Override
    public void startDocument() {
        super.startDocument();
        setAndroidNamespace(androidNamespace);
        startTag(this, "vector");
    }

    @Override
    public byte[] finish() {
        endTag(this, "vector");
        return super.finish();
    }
}
