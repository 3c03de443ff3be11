/*
 * Operand wrapping one label reference: parseBody ignores the opcode and reads the label, and
 * write prints it.
 */
package app.codec2;

import H.SmaliReader;

import bytecode.nodes.Opcode;

import app.parser.Output;

public final class LabelStatement extends Statement {
   public final LabelNode label = new LabelNode();

   public LabelStatement() {
      label.setParent(this);
   }

   @Override
   public final void write(Output output) {
      label.write(output);
   }

   @Override
   public final void parseBody(Opcode opcode, SmaliReader smaliReader) {
      label.parse(smaliReader);
   }
}
