/*
 * Base for block directives that have a header operand and a body of entries. parse records the
 * position, expects the start directive, lets parseHeader read the operand, then repeatedly asks
 * the subclass's parseEntry for a node until the end directive matches. write prints the start
 * directive, the operand, the indented body and the end directive. Subclasses supply the rule, the
 * opcode and the entry factory.
 */
package app.codec2;

import H.SmaliReader;

import app.parser.Grammar;
import app.parser.Output;
import app.parser.ParseException;
import app.parser.Rule;

import bytecode.nodes.Opcode;

import java.io.IOException;

public abstract class InstructionStatement extends Instruction implements Grammar {
   public final Statement header;
   public final NodeList body;

   public InstructionStatement(Statement header) {
      this.header = header;
      this.body = new NodeList();
      // Header and body both get this block as their parent, so lookups from entries can climb to
      // it.
      header.setParent(this);
      this.body.setParent(this);
   }

   @Override
   public final void write(Output output) throws IOException {
      Rule rule = this.getRule();
      rule.writeStart(output);
      this.getOperand().write(output);
      output.indent();
      this.body.write(output);
      output.dedent();
      this.getRule().writeEnd(output);
   }

   @Override
   public final void parse(SmaliReader smaliReader) throws IOException {
      smaliReader.skipWhitespace();
      this.position = smaliReader.getPosition();
      Rule rule = this.getRule();
      // false expects the opening form of the rule; the closing check at the end of parse passes
      // true.
      ParseException.expectRule(smaliReader, rule, false);
      smaliReader.skipSpaces();
      this.parseHeader(this.getOpcode(), smaliReader);
      smaliReader.skipWhitespace();
      NodeList body = this.body;

      // The end directive is tested after whitespace has been skipped, both before the first entry
      // and after each one.
      while (!rule.matchesEnd(smaliReader)) {
         RuleKey child = this.parseEntry(smaliReader);
         // The child is added before its own parse runs, the same order NodeList.parseChild uses.
         body.addNode(child);
         child.parse(smaliReader);
         smaliReader.skipWhitespace();
      }

      smaliReader.skipWhitespace();
      ParseException.expectRule(smaliReader, this.getRule(), true);
   }

   @Override
   public Statement getOperand() {
      return this.header;
   }

   public void parseHeader(Opcode opcode, SmaliReader smaliReader) throws IOException {
      // The default hands the opcode to the operand's parseBody; PackedSwitchStatement overrides
      // this to read a width instead.
      this.getOperand().parseBody(opcode, smaliReader);
   }

   public abstract RuleKey parseEntry(SmaliReader smaliReader) throws ParseException;

   @Override
   public abstract Opcode getOpcode();
}
