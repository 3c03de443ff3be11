/*
 * A primitive type that always reports itself wide, whatever its flags, because it overrides
 * isWide.
 */
package signature;

public final class LongType extends PrimitiveType {
   @Override
   public final boolean isWide() {
      return true;
   }

   public LongType(final String str, final int length) {
      super(str, length);
   }
}
