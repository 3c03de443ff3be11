/*
 * Element that can also give its text form, which markers use for labels and headers.
 */
package bytecode.nodes;

public interface DescribedElement extends Element {

	String describe();
}
