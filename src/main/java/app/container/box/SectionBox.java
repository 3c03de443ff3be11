/*
 * Defines a box created with code 512 with six registered value fields plus a child node that
 * wraps index. Because index is never passed to addField itself, it is reached only through
 * childNode.
 */
package app.container.box;

import app.arsc.SingleChildNode;
import fields.ByteArrayField;
import fields.IntField;

public final class SectionBox extends Box {
   public final ByteArrayField data = new ByteArrayField(256);
   public final IntField flags = new IntField(4, 0);
   public final IntField id = new IntField(4, 0);
   public final IntField index = new IntField(4, 0);
   public final SingleChildNode childNode = new SingleChildNode();
   public final IntField count = new IntField(4, 0);
   public final IntField offset = new IntField(4, 0);
   public final IntField size = new IntField(4, 0);


   public SectionBox() {
      super((short)512);
      this.childNode.setChild(this.index);
      this.addField(this.id);
      this.addField(this.data);
      this.addField(this.size);
      this.addField(this.offset);
      this.addField(this.flags);
      this.addField(this.count);
      this.addField(this.childNode);
   }

   @Override
   public void resetState(int length) {
      // Below 288 the index is zeroed and detached from childNode; for example, 200 resets both
      // while 288 leaves them as they were. Nothing in this class reattaches the child afterwards.
      if(length < 288) {
         this.index.setValue(0);
         this.childNode.setChild(null);
      }

   }
}
