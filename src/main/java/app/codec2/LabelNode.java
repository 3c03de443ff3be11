/*
 * Label reference written as ':' followed by a name. Parsing reads the name up to the token end or
 * an earlier '}', so a label inside a braced list does not swallow the brace. Equality and hash
 * use only the name. getOffset gives the code offset of the first instruction after the label in
 * its instruction list, or of the list's placeholder instruction, and resolves nested references
 * through the matching label in that list.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Output;
import app.parser.ParseException;

import j$.util.Objects;

import y4.ObjectUtils;

import app.iterators.EmptyIterator;
import app.iterators.FastList;
import app.iterators.Iterators;
import app.iterators.SubListIterator;

import java.util.Iterator;

public final class LabelNode extends RuleSnapshot {
   public String name;

   @Override
   public final void write(Output output) {
      output.printChar(':');
      output.print(this.name);
   }

   @Override
   public final void parse(SmaliReader reader) {
      reader.skipBlanks();
      this.position = reader.getPosition();
      ParseException.expectChar(reader, ':');
      int tokenEnd = reader.getTokenEnd();
      // Example: for ':L1}' the brace comes before the token end, so the name read is 'L1'.
      int braceIndex = reader.indexOf('}');
      if(braceIndex < 0 || braceIndex >= tokenEnd) {
         braceIndex = tokenEnd;
      }

      this.name = reader.readString(braceIndex - reader.offset);
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof LabelNode)) {
         return false;
      } else {
         LabelNode other = (LabelNode)obj;
         return ObjectUtils.equal(this.name, other.name);
      }
   }

   public final int getOffset() {
      InstructionList list = (InstructionList)this.getParent(InstructionList.class);
      if(list != null) {
         // A nested reference has no position of its own among the list's items.
         if(list != this.parent) {
            // an equal label placed directly in the list carries the offset
            int index = list.indexOf(this);
            if(index >= 0) {
               // The found node sits directly in the list, so the recursive call takes the
               // direct-child branch.
               return ((LabelNode)list.getNode(index)).getOffset();
            }
         } else {
            int start = list.indexOf(this) + 1;
            FastList items = list.items;
            int count = items.size() - start;
            // Only Instruction nodes count, so further labels between this label and the next
            // instruction are skipped and stacked labels share one offset.
            Iterator iterator = Iterators.filterInstances(count > 0 && items.size() != 0 ? new SubListIterator(items, start, count) : EmptyIterator.INSTANCE, Instruction.class);
            if(iterator.hasNext()) {
               return ((Instruction)iterator.next()).codeOffset;
            }

            // With no instruction after the label, the list's placeholder instruction supplies the
            // offset.
            Instruction last = list.getNullInstruction();
            if(last != null) {
               return last.codeOffset;
            }
         }
      }

      // -1 when the label is outside any instruction list or no offset could be found.
      return -1;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.name);
   }
}
