/*
 * Method declaration node. Parsing reads the start directive, access flags, the name up to '(' and
 * the signature, then loops over directives. A locals count is stored, annotation blocks merge
 * into one lazily created holder, and field-rule blocks go to annotations2. Any other rule hands
 * the rest to the instruction list, after which the end directive must follow. Writing uses the
 * same layout with the body indented. Register sizes add the locals count to the parameter
 * registers from computeSize.
 */
package app.codec2;

import H.SmaliReader;

import g4.ByteText;

import i4.AccessFlagParser;
import i4.AccessFlagWriter;
import i4.MethodInfo;
import i4.RegisterQuery;

import app.parser.Output;
import app.parser.ParseException;
import app.parser.Rule;

import signature.MethodReference;
import signature.MethodSignature;
import signature.TypeDescriptor;

import java.io.IOException;
import java.util.Iterator;

public final class MethodStatement extends MemberDeclaration implements MethodInfo {
   public final DeleteStatement annotations2 = new DeleteStatement(1);
   public final InstructionList instructions = new InstructionList();
   public MethodSignature proto;
   public Integer locals;

   public MethodStatement() {
      this.annotations2.setParent(this);
      this.instructions.setParent(this);
   }

   @Override
   public final boolean isAccessible(int flags) {
      return true;
   }

   @Override
   public final void write(Output output) throws IOException {
      Rule rule = Rule.METHOD;
      rule.writeStart(output);
      AccessFlagWriter.write(output, this.accessFlags);
      output.print(this.name);
      this.proto.write(output);
      output.indent();
      Integer locals = this.locals;
      // The locals line is printed only when a count was parsed or set; null means none was given.
      if(locals != null) {
         output.newLines(1);
         Rule.LOCALS.writeStart(output);
         output.printInt(locals.intValue());
      }

      this.annotations2.write(output);
      // The general annotations holder is created only when parsing meets an annotation, so it may
      // be absent.
      if(this.hasAnnotations()) {
         output.newLines(1);
         this.annotations.write(output);
      }

      this.instructions.write(output);
      output.dedent();
      rule.writeEnd(output);
   }

   @Override
   public final int computeSize() {
      // One extra register is counted when hasVisibilityFlag is false.
      int size = !this.hasVisibilityFlag() ? 1 : 0;
      MethodSignature proto = this.proto;
      int total = size;
      if(proto != null) {
         int count = 0;

         int next;
         // wide parameters take two registers
         for(Iterator iterator = proto.parameterIterator(); iterator.hasNext(); count = next) {
            TypeDescriptor type = (TypeDescriptor)iterator.next();
            next = count + 1;
            if(type.isWide()) {
               next = count + 2;
            }
         }

         // Without a signature the total is just the extra register, or 0.
         total = count + size;
      }

      return total;
   }

   @Override
   public final int getSize() {
      // Locals plus parameter registers; e.g. 3 locals and 5 from computeSize give 8.
      return this.getLocalsCount() + this.computeSize();
   }

   @Override
   public final void parse(SmaliReader reader) throws IOException {
      reader.skipWhitespace();
      ParseException.expectRule(reader, Rule.METHOD, false);
      this.accessFlags = AccessFlagParser.parse(reader);
      reader.skipBlanks();
      // 40 is '('; the name ends where the parameter list starts.
      byte openParen = 40;
      int start = reader.offset;
      this.name = reader.readString(((ByteText)reader.text).indexOf(openParen, start) - reader.offset);
      reader.skipBlanks();
      this.proto = MethodSignature.parse(reader);
      reader.skipWhitespace();

      while(true) {
         Rule next = Rule.match(reader, false);
         Rule localsRule = Rule.LOCALS;
         // Each directive is peeked without consuming (false) and then consumed by the branch that
         // handles it.
         if(next == localsRule) {
            ParseException.expectRule(reader, localsRule, false);
            reader.skipSpaces();
            this.locals = reader.readInt();
         } else if(next == Rule.ANNOTATION) {
            DeleteStatement annotations = this.annotations;
            // Several annotation blocks accumulate into the same holder, which is created on first
            // use.
            if(annotations == null) {
               annotations = new DeleteStatement(0);
               this.annotations = annotations;
               annotations.setParent(this);
            }

            annotations.parse(reader);
         } else {
            // Any rule other than locals, annotation or field ends the header part; the
            // instruction list parses the rest.
            if(next != Rule.FIELD) {
               this.instructions.parse(reader);
               ParseException.expectRule(reader, Rule.METHOD, true);
               return;
            }

            // Field-rule blocks go to annotations2, which write prints before the general
            // annotations.
            this.annotations2.parse(reader);
         }

         reader.skipWhitespace();
      }
   }

   @Override
   public final String describe() {
      StringBuilder builder = new StringBuilder();
      TypeDescriptor type = this.getType();
      if(type != null) {
         // The declaring type, when known, prefixes the description.
         builder.append(type).append(", ");
      }

      return builder.append("method = ").append(this.name).append(this.proto).toString();
   }

   public final MethodReference toMethodReference() {
      TypeDescriptor type = this.getType();
      // Null when either the declaring type or the signature is missing.
      if(type != null && this.proto != null) {
         String name = this.name;
         String descriptor = type.getDescriptor();
         MethodSignature proto = this.proto;
         return new MethodReference(descriptor, name, proto.parameters, proto.returnType);
      } else {
         return null;
      }
   }

   public final int getLocalsCount() {
      Integer locals = this.locals;
      return locals != null? locals.intValue(): 0;
   }

   @Override
   public final int getSizeFor(RegisterQuery query) {
      // Base count from the query, plus locals only when the query asks for them.
      int size = query.getCount();
      if(query.includesLocals()) {
         size += this.getLocalsCount();
      }

      return size;
   }

   @Override
   public final Rule getRule() {
      throw null;
   }
}
