/*
 * Operand node that must be parsed through parseBody with the instruction's opcode; the plain
 * parse always throws, so callers have to use parseBody.
 */
package app.codec2;

import H.SmaliReader;

import bytecode.nodes.Opcode;

import java.io.IOException;

public abstract class Statement extends RuleKey {
   public static final EmptyOperand emptyHeader = new EmptyOperand();

   @Override
   public final void parse(SmaliReader smaliReader) {
      throw new RuntimeException("Must call parse(Opcode, SmaliReader)");
   }

   public abstract void parseBody(Opcode opcode, SmaliReader smaliReader) throws IOException;
}
