/*
 * Placeholder instruction that occupies no code units, prints and reads nothing, and reports the
 * EMPTY opcode with the shared empty operand and empty register list.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Output;

import bytecode.nodes.Opcode;

public final class EmptyStatement extends Instruction {
   @Override
   public final void write(Output output) {
   }

   @Override
   public final void parse(SmaliReader reader) {
   }

   @Override
   public final int getUnitSize() {
      return 0;
   }

   @Override
   public final Opcode getOpcode() {
      return Opcode.EMPTY;
   }

   @Override
   public final Statement getOperand() {
      return Statement.emptyHeader;
   }

   @Override
   public final RegisterList getArguments() {
      // The shared empty list throws on any attempt to add a register.
      return RegisterList.EMPTY;
   }
}
