/*
 * Block of key -> label entries, each parsed as an ArrowStatement; its size and end opcode feed
 * RangeStatement's lookup.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Rule;

import bytecode.nodes.Opcode;

public final class SparseSwitchStatement extends SwitchStatement {
   public SparseSwitchStatement(Statement header) {
      super(header);
   }

   @Override
   public final int getUnitSize() {
      // Example: 3 entries give (24 + 4) / 2 = 14 units.
      return (this.body.items.size * 8 + 4) / 2;
   }

   @Override
   public final Opcode getOpcode() {
      return Opcode.SPARSE_SWITCH_PAYLOAD;
   }

   @Override
   public final Rule getRule() {
      return Rule.SPARSE_SWITCH;
   }

   @Override
   public final RuleKey parseEntry(SmaliReader reader) {
      return new ArrowStatement();
   }

   @Override
   public final Opcode getEndOpcode() {
      return Opcode.SPARSE_SWITCH;
   }
}
