/*
 * Four shared marker constants with no state of their own. The class defines no equals, so
 * comparing them always uses reference equality.
 */
package app.encoding;

public final class EncodingKind {
    // distinct instances, told apart by identity
    public static final EncodingKind FIRST = new EncodingKind();
    public static final EncodingKind SECOND = new EncodingKind();
    public static final EncodingKind THIRD = new EncodingKind();
    public static final EncodingKind FOURTH = new EncodingKind();
}
