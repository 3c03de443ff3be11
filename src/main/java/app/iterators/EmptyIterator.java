/*
 * Shared, stateless list iterator over no elements: every query reports nothing, both index
 * methods return -1, and each element or mutation call throws IllegalArgumentException.
 */
package app.iterators;

import java.util.ListIterator;

/**
 * Has no fields, so the single INSTANCE can be handed to any number of callers at once.
 */
public final class EmptyIterator implements ListIterator {
	/**
	 * Instance
	 */
	public static final EmptyIterator INSTANCE = new EmptyIterator();
	
    @Override
	public final boolean hasNext() {
		return false;
	}
    
    @Override
	public final java.lang.Object next() {
		// Callers must test hasNext first, since this throws IllegalArgumentException rather than
		// returning a value.
		throw new IllegalArgumentException("Empty iterator");
	}
	
	/**
	 * Always -1, as there are no elements.
	 */
    @Override
	public final int nextIndex() {
		return -1;
	}

    @Override
	public final boolean hasPrevious() {
		return false;
	}

    @Override
	public final java.lang.Object previous() {
		throw new IllegalArgumentException("Empty iterator");
	}
	
	/**
	 * Always -1, as there are no elements.
	 */
    @Override
	public final int previousIndex() {
		return -1;
	}

	@Override
	public final void remove() {
		throw new IllegalArgumentException("Empty iterator");
	}

	@Override
	public final void set(Object arg0) {
		throw new IllegalArgumentException("Empty iterator");		
	}

	@Override
	public final void add(Object arg0) {
		throw new IllegalArgumentException("Empty iterator");		
	}
}
