/*
 * Defines a box created with code 515 whose one registered field is the int count. toString names
 * it only when its type reads 15, and otherwise defers to Box.
 */
package app.container.box;

import fields.IntField;

public final class ItemCountBox extends Box {
   public final IntField count = new IntField(4, 0);


   public ItemCountBox() {
      super((short)515);
      this.addField(this.count);
   }

   @Override
   public String toString() {
      int type = this.getType();
      String result;
      if(type != 15) {
         result = super.toString();
      } else {
         String name = ItemCountBox.class.getSimpleName();
         IntField countField = this.count;
         result = "" + name + " {count=" + countField + "}";
      }

      return result;
   }
}
