/*
 * Its own class lets PrimitiveType.isWide report a flag-1 double as wide.
 */
package signature;

public final class DoubleType extends PrimitiveType {
   public DoubleType(final String str, final int length) {
      super(str, length);
   }
}
