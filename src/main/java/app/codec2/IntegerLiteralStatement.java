/*
 * Directive carrying one int: parse skips blanks, expects the opening of INT_DIRECTIVE's rule,
 * then reads the number; write prints the superclass part followed by the value.
 */
package app.codec2;

import H.SmaliReader;

import k4.OpcodeSpec;

import app.parser.Output;
import app.parser.ParseException;

import java.io.IOException;

public final class IntegerLiteralStatement extends OpcodeValue {
   public int value;

   @Override
   public final void write(Output output) throws IOException {
      super.write(output);
      output.printInt(this.value);
   }

   @Override
   public final void parse(SmaliReader reader) {
      reader.skipBlanks();
      // false expects the opening form of the rule, as block directives use at their start.
      ParseException.expectRule(reader, this.getOpcodeSpec().rule, false);
      reader.skipBlanks();
      this.value = reader.readInt();
   }

   @Override
   public final OpcodeSpec getOpcodeSpec() {
      return OpcodeSpec.INT_DIRECTIVE;
   }
}
