/*
 * Contract shared by the node markers: a settable position, an owner, a kind id and text output,
 * with one COMPARATOR instance shared by all.
 */
package bytecode.nodes;

import app.parser.Output;
import app.ui.ValueComparator;
import java.io.IOException;

public interface Element {

	ValueComparator COMPARATOR = new ValueComparator(15);

	void setPosition2(int index);

	int getPosition();

	void reset();

	int getPadding();

	boolean sameAs(Element other);

	int getKindId();

	void setOwner(Owner owner);

	void writeTo(Output out) throws IOException;

	boolean isRoot();

	int compareTo(Element other);

	Owner getOwner();
}
