/*
 * Abstract XmlBuilder base that fixes androidNamespace to the Android resource namespace for
 * subclasses to declare.
 */
package app.dalrelia;

public abstract class NamespacedXmlElement extends XmlBuilder {

    public final String androidNamespace;

    public NamespacedXmlElement() {
        this.androidNamespace = "http://schemas.android.com/apk/res/android";
    }
}
