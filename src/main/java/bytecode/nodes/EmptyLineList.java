/*
 * NodeList that stays empty: adding succeeds only when it adds nothing (an exhausted iterator or a
 * null value), every query reports no items, and any indexed access throws
 * IllegalArgumentException.
 */
package bytecode.nodes;

import app.iterators.EmptyIterator;
import java.util.Iterator;

public final class EmptyLineList extends NodeList {

	@Override
	public final void addAll(Iterator<?> iterator) {
		if (iterator.hasNext()) {
			throw new IllegalArgumentException("Empty ExtraLineList");
		}
	}

	@Override
	public final void add(Element value) {
		if (value != null) {
			throw new IllegalArgumentException("Empty ExtraLineList");
		}
	}

	@Override
	public final boolean isEmpty() {
		return true;
	}

	@Override
	public final boolean contains(Object o) {
		return false;
	}

	@Override
	public final Iterator<Element> iterator() {
		return EmptyIterator.INSTANCE;
	}

	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final Object get(int index) {
		// Routed through getItem so both accessors fail the same way for every index, 0 included.
		return getItem(index);
	}

	@Override
	public final Element getItem(int index) {
		throw new IllegalArgumentException("Empty ExtraLineList");
	}
}
