/*
 * Defines a box created with code 514 that registers four fields in order: id, a second
 * ZipCounter, a ShortField and entryCount. Only id and entryCount are kept as fields for callers,
 * and toString names them when its type reads 14.
 */
package app.container.box;

import fields.IntField;
import fields.ShortField;
import fields.ZipCounter;
import util.Formats;

public final class IdEntryBox extends Box {
   public final ZipCounter id;
   public final IntField entryCount;


   public IdEntryBox() {
      super((short)514);
      ZipCounter idField = new ZipCounter(1, 1);
      this.id = idField;
      ZipCounter reservedByte = new ZipCounter(1, 1);
      ShortField reservedShort = new ShortField(2);
      IntField countField = new IntField(4, 0);
      this.entryCount = countField;
      this.addField(this.id);
      this.addField(reservedByte);
      this.addField(reservedShort);
      this.addField(countField);
   }

   @Override
   public String toString() {
      int type = this.getType();
      String result;
      if(type != 14) {
         result = super.toString();
      } else {
         String name = IdEntryBox.class.getSimpleName();
         // Only the first byte of id goes through Formats.formatByte, so any later bytes are left
         // out of the text.
         String idText = Formats.formatByte(this.id.bytes[0]);
         IntField countField = this.entryCount;
         result = "" + name + " {id=" + idText + ", entryCount=" + countField + "}";
      }

      return result;
   }
}
