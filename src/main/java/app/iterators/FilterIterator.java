package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/**
 * Subclass to add a filter to an iterator.
 * <p>
 * To create a filter, override the method {@code test(Object object)} to return true if the object is accepted.
 */
public class FilterIterator implements Iterator, Predicate {
	/**
	 * Elements must be non-null and pass both test and the optional predicate.
	 */
	public final Iterator source;
	public final Predicate  predicate;
	
	public Object  nextValue;
	public boolean exhausted;
	
	
	/**
	 * 
	 * @param source    iterator to filter
	 * @param predicate predicate that elements passed through the filter must satisfy
	 */
	public FilterIterator(Iterator source, Predicate predicate) {
		this.source    = source;
		this.predicate = predicate;
	}

	public static Iterator filtered(Iterator iterator, Predicate predicate) {
		// A null or already-empty source gets the shared empty iterator and no wrapper.
		if ((iterator == null) || (iterator.hasNext() == false)) {
			return EmptyIterator.INSTANCE;
		}
		return new FilterIterator(iterator, predicate);
	}
	
	/**
	 * Do all filtering here. {@code super(..)} should be called in overriding methods if additional tests are done.
	 * 
	 * @param object
	 * 
	 * @return true if the object passes all filters.
	 */
	@Override
	public boolean test(Object object) {
		// Default filter rejects only null; subclasses add conditions and should keep this one via
		// super.
		return object != null;
	}

	/**
	 * Buffers the next accepted element; a null predicate accepts everything that passes test.
	 */
	public final Object advance() {
		if (this.nextValue == null) {
			while (this.source.hasNext()) {
				Object value = this.source.next();
				if (value != null && test(value)) {
					if (this.predicate == null || predicate.test(value) == true) {
						this.nextValue = value;
						break;
					}
				}
			}
		}
		return this.nextValue;
	}

	@Override
	public final boolean hasNext() {
		// Once the source has run dry the sticky flag stops later calls from polling it again.
		if (this.exhausted) {
			return false;
		}
		if (advance() != null) {
			return true;
		}
		this.exhausted = true;
		return false;
	}

	@Override
	public final Object next() {
		Object value = advance();
		if (value == null) {
			throw new NoSuchElementException();
		}
		this.nextValue = null;
		return value;
	}
}
