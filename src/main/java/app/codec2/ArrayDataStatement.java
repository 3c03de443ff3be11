/*
 * Payload block whose entries are bare label references, each parsed as an ArrayElementStatement;
 * its size and opcodes feed the range lookup that its entries perform.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Rule;

import bytecode.nodes.Opcode;

public final class ArrayDataStatement extends SwitchStatement {
   public ArrayDataStatement(Statement header) {
      super(header);
   }

   @Override
   public final int getUnitSize() {
      // Size in 16-bit units is 8 header bytes plus 4 bytes per entry, halved; e.g. 3 entries give
      // (12 + 8) / 2 = 10.
      return (this.body.items.size * 4 + 8) / 2;
   }

   @Override
   public final Opcode getOpcode() {
      return Opcode.PACKED_SWITCH_PAYLOAD;
   }

   @Override
   public final Statement getOperand() {
      return (RoomSql)this.header;
   }

   @Override
   public final Rule getRule() {
      return Rule.ARRAY_DATA;
   }

   @Override
   public final RuleKey parseEntry(SmaliReader reader) {
      // Each entry starts out empty; InstructionStatement.parse adds it to the body and then calls
      // its parse.
      return new ArrayElementStatement();
   }

   @Override
   public final Opcode getEndOpcode() {
      return Opcode.PACKED_SWITCH;
   }
}
