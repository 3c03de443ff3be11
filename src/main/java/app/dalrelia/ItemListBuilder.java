/*
 * Builds an XML document whose root is either a layer-list or a match_parent LinearLayout,
 * depending on layoutType. The constructor opens the root and callers add children through
 * XmlBuilder; finish closes the same root before returning the parent's bytes.
 */
package app.dalrelia;

public final class ItemListBuilder extends XmlBuilder {
    public final String namespace = "http://schemas.android.com/apk/res/android";
    public final int layoutType;

    /**
     * @param layoutType 0 builds a layer-list root,
     *                   any other value a LinearLayout root
     */
    public ItemListBuilder(int layoutType) {
        this.layoutType = layoutType;
        // layoutType must be assigned before this call, because the overridden startDocument reads
        // it; namespace is already set, since field initialisers run before the constructor body.
        startDocument();
    }

    @Override public void startDocument() {
        super.startDocument();
        String ns = namespace;
        setAndroidNamespace(ns);
        if (layoutType == 0) {
            startTag(this, "layer-list");
        } else {
            startTag(this, "LinearLayout");
            addAttribute("layout_width",  "match_parent", ns);
            addAttribute("layout_height", "match_parent", ns);
        }
    }

    @Override public byte[] finish() {
        if (layoutType == 0) {
            endTag(this, "layer-list");
        } else {
            endTag(this, "LinearLayout");
        }
        return super.finish();
    }
}
