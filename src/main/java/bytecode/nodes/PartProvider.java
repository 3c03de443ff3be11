/*
 * Source of a node's parts; BaseNode yields its four markers.
 */
package bytecode.nodes;

import java.util.Iterator;

public interface PartProvider {

	Iterator<Element> iterateParts();
}
