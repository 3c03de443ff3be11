/*
 * Emitter that also exposes an associated Rule through getRule.
 */
package app.parser;

public interface Grammar extends Emitter {
    Rule getRule();
}
