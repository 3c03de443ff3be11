/*
 * After reading its own children, links each string id record in the enclosing board's STRING_ID
 * group to the Utf8String resolved from that record's value and index, and counts the new
 * reference on that string.
 */
package app.solitaire;

import app.model.Utf8String;
import app.tree.ChildContainer;
import app.varint.LinkedPair;
import chunk.ChunkReader;
import entries.CacheRecord;

public final class StringDataLinker extends LinkedNode {
   public StringDataLinker(LinkedPair header, ChildContainer container) {
      super(header, container);
   }

   @Override
   public final void readChildren(ChunkReader reader) {
      super.readChildren(reader);
      Board board = (Board)this.findAncestorByClass(Board.class);
      DataNode strings;
      if (board != null) {
         DexSectionType section = DexSectionType.STRING_ID;
         TypeLookupNode group = (TypeLookupNode)board.getGroup(section);
         if (group != null) {
            strings = (DataNode)group.children4;
         } else {
            strings = null;
         }
      } else {
         strings = null;
      }

      int count = strings.children.size();

      // link every string id to its string data entry
      for(int i = 0; i < count; ++i) {
         CacheRecord record = (CacheRecord)strings.getChildAt2(i);
         Utf8String data = (Utf8String)this.resolveString(record.get(), record.index);
         Utf8String linked = record.string;
         // A record that already points at the same data is left alone, so reading twice does not
         // add a second count: a refCount of 0 becomes 1 on the first link and stays 1 after. A
         // record already linked to different data throws.
         if (linked != data) {
            if (linked == null) {
               record.string = data;
               data.setRefCount(data.refCount + 1);
            } else {
               throw new IllegalArgumentException("String data already linked");
            }
         }
      }

   }
}
