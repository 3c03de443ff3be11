/*
 * Block base adding an end opcode and a per-block cache of the matching instruction, both used by
 * RangeStatement.getRangeSize.
 */
package app.codec2;

import bytecode.nodes.Opcode;

public abstract class SwitchStatement extends InstructionStatement {
   public Instruction cachedTarget;

   public SwitchStatement(Statement header) {
      super(header);
   }

   public abstract Opcode getEndOpcode();
}
