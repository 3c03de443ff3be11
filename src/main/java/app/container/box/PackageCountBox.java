/*
 * Defines a box created with code 2 whose one registered field is the int packageCount. toString
 * names it only when its type reads 3, and otherwise defers to Box.
 */
package app.container.box;

import fields.IntField;

public final class PackageCountBox extends Box {
   public final IntField packageCount = new IntField(4, 0);


   public PackageCountBox() {
      super((short)2);
      this.addField(this.packageCount);
   }

   @Override
   public String toString() {
      int type = this.getType();
      String result;
      if(type != 3) {
         result = super.toString();
      } else {
         String name = PackageCountBox.class.getSimpleName();
         IntField countField = this.packageCount;
         result = "" + name + " {packageCount=" + countField + "}";
      }

      return result;
   }
}
