/*
 * Represents a one-letter primitive descriptor, or with flags 0 a placeholder that writes nothing
 * and reports an empty descriptor. Each override checks flags first and otherwise defers to
 * TypeDescriptor. TypeDescriptor's equals, hashCode and toString see whatever getDescriptor
 * returns here.
 */
package signature;

import app.parser.Output;

public class PrimitiveType extends TypeDescriptor {
   // 0 marks the placeholder type, 1 a real primitive type
   public final int flags;

   public PrimitiveType(String str, int flags) {
      super(str);
      this.flags = flags;
   }

   private void skipWrite(final Output out) {
   }

   @Override
   public void write(final Output out) {
      switch (flags) {
   case 0:
   return;
  }
      super.write(out);
   }

   @Override
   public String getDescriptor() {
      // The empty string here is what TypeDescriptor's equals, hashCode and toString see for the
      // placeholder.
      switch (flags) {
   case 0:
   return "";
  }
      return super.getDescriptor();
   }

   @Override
   public final boolean isPrimitive() {
      switch (flags) {
   case 0:
   return false;
  }
      return true;
   }

   @Override
   public final boolean isReference() {
      switch (flags) {
   case 0:
   return false;
  }
      return false;
   }

   @Override
   public boolean isWide() {
      switch (flags) {
   // For real primitives, only DoubleType is wide here, and LongType overrides this method. A
   // placeholder falls through to the superclass, which sees an empty descriptor and returns
   // false.
   case 1:
   return this instanceof DoubleType;
  }
      return super.isWide();
   }

   @Override
   public TypeDescriptor withArrayDepth(final int depth) {
      // A placeholder ignores the requested depth. A real primitive such as INT at depth 1 becomes
      // a new TypeDescriptor "[I".
      switch (flags) {
   case 0:
   return this;
  }
      return super.withArrayDepth(depth);
   }

   @Override
   public final TypeDescriptor normalize() {
      switch (flags) {
   case 0:
   return this;
  }
      return this;
   }
}
