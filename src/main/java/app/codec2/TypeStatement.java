/*
 * Type entry: parse consumes the next directive and reads a type descriptor; write prints the TYPE
 * directive start followed by the descriptor text.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Grammar;
import app.parser.Output;
import app.parser.ParseException;
import app.parser.Rule;

import signature.TypeDescriptor;

public final class TypeStatement extends RuleKey implements Grammar {
   public TypeDescriptor typeRef;

   @Override
   public final void write(Output out) {
      Rule.TYPE.writeStart(out);
      // typeRef must be set, by parse or directly, before write is called.
      out.print(this.typeRef.getDescriptor());
   }

   @Override
   public final void parse(SmaliReader smaliReader) throws ParseException {
      Rule.match(smaliReader, true);
      this.typeRef = TypeDescriptor.parse(smaliReader);
   }

   @Override
   public final Rule getRule() {
      throw null;
   }
}
