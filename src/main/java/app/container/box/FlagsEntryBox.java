/*
 * Defines a box created with code 517 that holds two int fields, with flags registered before
 * entryCount, and prints them by name when its type reads 17.
 */
package app.container.box;

import fields.IntField;
import util.Formats;

public final class FlagsEntryBox extends Box {
   public final IntField entryCount = new IntField(4, 0);
   public final IntField flags = new IntField(4, 0);


   public FlagsEntryBox() {
      super((short)517);
      this.addField(this.flags);
      this.addField(this.entryCount);
   }

   @Override
   public String toString() {
      int type = this.getType();
      String result;
      if(type != 17) {
         result = super.toString();
      } else {
         String name = FlagsEntryBox.class.getSimpleName();
         StringBuilder flagsText = new StringBuilder();
         IntField field = this.flags;
         // Flags go through Formats.formatInt with 8, while entryCount is printed through its own
         // toString.
         flagsText = flagsText.append(Formats.formatInt(field.value, 8));
         field = this.entryCount;
         result = "" + name + " {flags=" + flagsText + ", entryCount=" + field + "}";
      }

      return result;
   }
}
