/*
 * List of type entries. Parsing adds a TypeStatement for each item whose next rule is TYPE and
 * stops at the first item that is not. Writing happens only when the list is non-empty, printing
 * three line breaks, an interfaces comment and then the entries line by line.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Grammar;
import app.parser.Output;
import app.parser.Rule;

import java.io.IOException;

public final class InterfaceListNode extends NodeList implements Grammar, Iterable {
   @Override
   public final void write(Output out) throws IOException {
      if(!this.isEmpty()) {
         out.newLines(1);
         out.newLines(1);
         out.newLines(1);
         out.printComment("interfaces");
         out.newLines(1);
         out.printLines(this.iterator(), true);
      }
   }

   @Override
   public final RuleKey parseItem(SmaliReader smaliReader) {
      smaliReader.skipWhitespace();
      // Null stops NodeList.parse's loop, leaving the non-type input to the caller.
      return Rule.match(smaliReader, false) == Rule.TYPE? new TypeStatement(): null;
   }

   @Override
   public final Rule getRule() {
      throw null;
   }
}
