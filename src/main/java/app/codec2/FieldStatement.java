/*
 * Directive node holding a register list, an optional quoted string and an optional annotation
 * block. Parsing runs the superclass first, then the registers, an optional comma and the string
 * if a quote follows. It then tries an annotation block and keeps it only if the field's end
 * directive comes next; otherwise the reader is rewound so those annotations are left for what
 * follows. Writing mirrors this order and emits the end directive only when an annotation block
 * was kept.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Output;
import app.parser.Rule;

import signature.StringValue;

import java.io.IOException;

public final class FieldStatement extends TypedValue2 {
   public final RegisterList registers = new RegisterList();
   public StringValue params;
   public DeleteStatement annotation;

   @Override
   public final void write(Output output) throws IOException {
      Rule rule = Rule.FIELD;
      rule.writeStart(output);
      this.registers.write(output);
      StringValue params = this.params;
      if(params != null) {
         output.printRange(", ", 0, 2);
         params.write(output);
      }

      DeleteStatement annotation = this.annotation;
      // The end directive is written only with annotations, matching parse, which consumes it only
      // in that case.
      if(annotation != null) {
         output.indent();
         output.newLines(1);
         annotation.write(output);
         output.dedent();
         rule.writeEnd(output);
      }
   }

   @Override
   public final void parse(SmaliReader reader) throws IOException {
      super.parse(reader);
      this.registers.parse(reader);
      reader.skipWhitespace();
      int start;
      // 44 is ','; the separator before the string is optional.
      if(reader.charAt(reader.offset) == 44) {
         reader.advance(1);
         reader.skipWhitespace();
      }

      reader.skipSpaces();
      // 34 is '"', so the string value is read only when a quote opens it.
      if(reader.charAt(reader.offset) == 34) {
         this.params = StringValue.parse(reader);
      }

      reader.skipWhitespace();
      // Peeks without consuming (false) to see whether an annotation block follows.
      if(Rule.match(reader, false) == Rule.ANNOTATION) {
         start = reader.offset;
         DeleteStatement annotation = new DeleteStatement(0);
         annotation.parse(reader);
         reader.skipWhitespace();
         // Only a closing field directive makes the annotations belong to this field, and that
         // directive is then consumed.
         if(Rule.FIELD.matchesEnd(reader)) {
            this.annotation = annotation;
            annotation.setParent(this);
            Rule.match(reader, true);
            return;
         }

         // no closing directive: the annotations belong to what follows
         reader.offset = start;
      }

   }

   @Override
   public final Rule getRule() {
      return Rule.FIELD;
   }
}
