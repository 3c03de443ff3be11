/*
 * Defines a box created with code 518 whose one registered field is the int count. toString names
 * it only when its type reads 18, and otherwise defers to Box.
 */
package app.container.box;

import fields.IntField;

public final class RecordCountBox extends Box {
   public final IntField count = new IntField(4, 0);


   public RecordCountBox() {
      super((short)518);
      this.addField(this.count);
   }

   @Override
   public String toString() {
      int type = this.getType();
      String result;
      if(type != 18) {
         result = super.toString();
      } else {
         String name = RecordCountBox.class.getSimpleName();
         IntField countField = this.count;
         result = "" + name + " {count=" + countField + "}";
      }

      return result;
   }
}
