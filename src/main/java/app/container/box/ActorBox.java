/*
 * Defines a box created with code 516 that holds two byte-array fields, each built with 512. The
 * constructor registers count before actor, and toString prints both by name.
 */
package app.container.box;

import fields.ByteArrayField;

public final class ActorBox extends Box {
   public final ByteArrayField actor = new ByteArrayField(512);
   public final ByteArrayField count = new ByteArrayField(512);


   public ActorBox() {
      super((short)516);
      this.addField(this.count);
      this.addField(this.actor);
   }

   @Override
   public String toString() {
      int type = this.getType();
      String result;
      // Any type other than 16 falls back to Box's own text, so the named form appears only for
      // type 16.
      if(type != 16) {
         result = super.toString();
      } else {
         String name = ActorBox.class.getSimpleName();
         ByteArrayField countField = this.count;
         ByteArrayField actorField = this.actor;
         result = "" + name + " {count=" + countField + ", actor=" + actorField + "}";
      }

      return result;
   }
}
