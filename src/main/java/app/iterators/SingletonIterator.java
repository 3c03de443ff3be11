package app.iterators;

import java.util.Iterator;

/**
 * Yields its value once; the value is cleared on next, after which hasNext is false.
 */
public final class SingletonIterator implements Iterator {

	/**
	 * The only value of this iterator
	 */
	public Object value;
	
	/**
	 * Returns an iterator that returns the object once, or the empty iterator if it is null.
	 * @param object - the object to return once only
	 */
	public static Iterator of(Object object){
		if (object == null) {
			return EmptyIterator.INSTANCE;
		}
		SingletonIterator i = new SingletonIterator();
		i.value = object;
		return i;
	}

    @Override
	public final boolean hasNext() {
		return this.value != null;
	}

    @Override
	public final Object next() {
		// A second next call returns null instead of throwing.
		Object object = this.value;
		this.value = null;
		return object;
	}

}
