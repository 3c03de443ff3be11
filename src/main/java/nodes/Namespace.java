/*
 * Plain holder that pairs a namespace URI with its prefix.
 */
package nodes;

public final class Namespace implements Cloneable {

    public String uri;
    public String prefix;
}
