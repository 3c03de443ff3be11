/*
 * Base for switch entries that refer to a target label. getRangeSize first finds, per enclosing
 * switch block, the instruction that uses the block. It walks the labels directly before the
 * block, keeps one whose offset equals the block's code offset, and scans the instructions mapped
 * with a matcher built from that label for one with the block's end opcode. It caches that
 * instruction on the block, then returns the entry label's offset relative to it.
 */
package app.codec2;

import java.util.Iterator;

import app.model.Matcher2;

import bytecode.nodes.Opcode;

import app.iterators.CollectionUtils;
import app.iterators.EmptyIterator;
import app.iterators.FastList;
import app.iterators.Iterators;
import app.iterators.MappingIterator;
import app.iterators.ReverseIterator;
import app.iterators.SubListIterator;

public abstract class RangeStatement extends RuleKey {
   public final LabelNode startRef = new LabelNode();

   public RangeStatement() {
      this.startRef.setParent(this);
   }

   public final Integer getRangeSize() {
      SwitchStatement switchStatement = (SwitchStatement) getParent(SwitchStatement.class);
      Iterator empty = EmptyIterator.INSTANCE;
      Instruction target;
      if (switchStatement != null) {
         // The cache is shared by all entries of one block; a null result is stored too, but the
         // search then runs again on the next call.
         target = switchStatement.cachedTarget;
         if (target == null) {
            // find the switch instruction that jumps to a label placed right before this payload
            Opcode endOpcode = switchStatement.getEndOpcode();
            InstructionList list = (InstructionList) switchStatement.getParent(InstructionList.class);
            search: {
               if (list != null) {
                  int switchOffset = switchStatement.codeOffset;
                  int index = list.indexOf(switchStatement);
                  int before = index - 1;
                  FastList items = list.items;
                  Iterator leadingIterator;
                  if (items.isEmpty()) {
                     leadingIterator = empty;
                  } else {
                     leadingIterator = new ReverseIterator(before, index, items);
                  }
                  labels: while (leadingIterator.hasNext()) {
                     RuleSnapshot node = (RuleSnapshot) leadingIterator.next();
                     // Only labels directly before the block count; the first node of any other
                     // kind ends the search.
                     if (!(node instanceof LabelNode)) {
                        break;
                     }
                     LabelNode label = (LabelNode) node;
                     // Labels are compared by resolved offset, so any label that resolves to the
                     // block's start qualifies.
                     if (switchOffset == label.getOffset()) {
                        Iterator innerIterator = MappingIterator.mapElements(list.instructions(), new Matcher2(5, label));
                        do {
                           if (!innerIterator.hasNext()) {
                              continue labels;
                           }
                           target = (Instruction) innerIterator.next();
                        } while (endOpcode != target.getOpcode());
                        break search;
                     }
                  }
               }
               // Reached when no label or no matching instruction was found.
               target = null;
            }
            switchStatement.cachedTarget = target;
         }
      } else {
         target = null;
      }
      if (target != null) {
         RuleKey labelNode = this.startRef;
         InstructionList list = (InstructionList) labelNode.getParent(InstructionList.class);
         int labelIndex;
         Instruction next;
         // The target is the first instruction after the label, or the list's end-of-code
         // placeholder when none follows.
         if (list != null && (labelIndex = list.indexOf(labelNode)) >= 0) {
            labelIndex++;
            FastList items = list.items;
            int count = items.size() - labelIndex;
            next = (Instruction) CollectionUtils.firstOrNull(Iterators.filterInstances(count > 0 && items.size() != 0 ? new SubListIterator(items, labelIndex, count) : empty, Instruction.class));
            if (next == null) {
               next = list.getNullInstruction();
            }
         } else {
            next = null;
         }
         if (next != null) {
            // Example: a target at offset 10 and the label's instruction at 26 give 16; a label
            // placed before the target gives a negative value.
            return next.codeOffset - target.codeOffset;
         }
      }
      // Null when there is no enclosing switch block, no matching instruction or no resolvable
      // label.
      return null;
   }
}
