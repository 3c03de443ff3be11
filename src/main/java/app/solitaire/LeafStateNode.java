/*
 * Pile whose children live in a ChildListNode over the header wrapped twice in DualLink. Counts
 * are written with writer tag 4. resize lays out the children, then moves the next pile on the
 * board to start at the returned offset. removeEmpty reports 0 and updateAll is empty.
 */
package app.solitaire;

import app.varint.DualLink;
import app.varint.LinkedPair;
import app.varint.LongSpanWriter;

public final class LeafStateNode extends Pile {
   public LeafStateNode(LinkedPair header, DexSectionType type) {
      super(type, new ChildListNode(new DualLink(new DualLink(header)), type.container));
   }

   @Override
   public final Row getChildren() {
      return (ChildListNode)this.children4;
   }

   @Override
   public final void prependCount(LongSpanWriter writer, int count) {
      writer.tag = 4;
      writer.writeCount(count);
   }

   @Override
   public final void resize(int size) {
      int offset = ((ChildListNode)this.children4).layoutChildren(size);
      Board board = this.getBoard();
      Pile next = null;
      if (board != null) {
         int index = board.indexOf(this);
         // A negative index means this pile is not on the board, so no neighbour is moved.
         if (index >= 0) {
            next = board.get(index + 1);
         }
      }

      // the following pile starts where this one ends
      if (next != null) {
         next.getSource().setOffset(offset);
      }
   }

   @Override
   public final int removeEmpty() {
      return 0;
   }

   @Override
   public final void updateAll() {
   }
}
