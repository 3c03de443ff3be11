/*
 * Peeks at a box header without consuming it. read returns null when fewer than 8 bytes remain;
 * otherwise it fills a code-0 box from the header and restores the reader's position.
 */
package app.container.box;

import fields.ZipCounter;
import stream.ChunkReader;

public final class EmptyBox extends Box {
   public static EmptyBox read(ChunkReader reader) {
      EmptyBox box = new EmptyBox((short)0);
      if(reader.available() < 8) {
         return null;
      } else {
         // Reads the header, then puts the reader back where it was.
         int start = reader.position;
         box.readHeader(reader);
         reader.seek(start);
         return box;
      }
   }

   @Override
   public void applyBody(ZipCounter counter, int index) {
   }

   @Override
   public int getSize() {
      return 8;
   }

   public EmptyBox(short type) {
      super(type);
   }
}
