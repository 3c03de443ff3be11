/*
 * Defines a box whose code comes from ChunkTypes.toCode applied to a type index, with two int
 * fields: lineNumber registered before commentReference.
 */
package app.container.box;

import chunk.ChunkTypes;
import fields.IntField;

public final class LineBox extends Box {
   public final IntField commentReference;
   public final IntField lineNumber;
   public final int type;


   public LineBox(int typeIndex) {
      super(ChunkTypes.toCode(typeIndex));
      // The raw index, not the converted code, is kept so that toString can compare it with
      // getType().
      this.type = typeIndex;
      IntField lineField = new IntField(4, 0);
      this.lineNumber = lineField;
      IntField referenceField = new IntField(-1);
      this.commentReference = referenceField;
      this.addField(lineField);
      this.addField(referenceField);
   }

   @Override
   public String toString() {
      int actualType = this.getType();
      int expectedType = this.type;
      String result;
      // When getType() differs from the stored index, Box's own text is used instead of the named
      // form.
      if(actualType != expectedType) {
         result = super.toString();
      } else {
         String name = LineBox.class.getSimpleName();
         IntField lineField = this.lineNumber;
         IntField referenceField = this.commentReference;
         result = "" + name + " {lineNumber=" + lineField + ", commentReference=" + referenceField + "}";
      }

      return result;
   }
}
