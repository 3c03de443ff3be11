package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;

/**
 * Lazily maps (mode 0, function is a Function) or type-filters (any other mode, function is a
 * Class) a source iterator; null results and null elements are never returned.
 */
public final class MappingIterator implements Iterator {
	public final int          mode;
	public final Iterator     source;
	public final Object       function;
	/**
	 * Next value already fetched but not yet returned; null means none is buffered, so null can
	 * never be delivered as an element.
	 */
	public       Object       pending;
	
	public MappingIterator(Iterator source, Object function, int mode) {
		this.mode     = mode;
		this.source   = source;
		this.function = function;
	}
	
	/**
	 * Creates an iterator that maps each element of {@code iterator} via
	 * {@code mapper}, skipping elements whose result is {@code null}.
	 *
	 * <p>Mapping is performed on demand: {@code mapper.apply} is not invoked
	 * for a source element until that element is reached.
	 *
	 * @param iterator the source iterator
	 * @param mapper   the mapping function; results that are {@code null}
	 *                 are skipped
	 * @return the empty iterator if {@code iterator} is empty; otherwise an
	 *         iterator over the non-null mapped values
	 */
	public static Iterator mapNonNull(Iterator iterator, Function mapper) {
		// Probing the source here means an empty source yields the shared empty iterator instead
		// of a new object.
		if (iterator.hasNext() == false) {
			return EmptyIterator.INSTANCE;
		}
		return new MappingIterator(iterator, mapper, 0);
	}

	/** Creates a type-filtering iterator.
	 *
	 * @param source the source iterator
	 * @param type   the class that elements must be an instance of to pass the
	 *               filter; must not be {@code null}
	 * @return the empty iterator if {@code source} is empty;
	 *         otherwise a MappingIterator over the non-null elements of {@code source}
	 *         that are instances of {@code type}
	 */
	public static Iterator filterInstances(Iterator source, Class type) {
		if (source.hasNext() == false) {
			return EmptyIterator.INSTANCE;
		}
		return new MappingIterator(source, type, 1);
	}

	/**
	 * Used only in mode 0: applies the Function until a non-null result is buffered or the source
	 * runs out; a buffered value is returned again without consuming more input.
	 */
	public Object advance() {
		if (this.pending == null) {
			do{
				if (source.hasNext() == false) {
					break;
				}
				Object result = ((Function)function).apply(source.next());
				if (result != null) {
					this.pending = result;
					break;
				}
			}while(true);
		}
		return this.pending;
	}
	
	@Override
	public final boolean hasNext() {
		switch(this.mode) {
		case 0:
			return advance() != null;
		default:
			// Mode 1 filters inline rather than through advance, which would cast the Class to
			// Function.
			Object value = this.pending;
			if (value != null) {
				return true;
			}
			do{
				if (source.hasNext() == false) {
					return false;
				}
				value = source.next();
				if (value != null && ((Class)function).isInstance(value)) {
					this.pending = value;
					return true;
				}
			}while(true);
		}
	}

	@Override
	public final Object next() {
		switch(this.mode) {
		case 0:
			Object value = advance();
			if (value == null) {
				throw new NoSuchElementException();
			}
			// Clearing the buffer is what lets the next hasNext fetch a fresh element.
			this.pending = null;
			return value;
		}
		// In filter mode next only hands back what hasNext buffered, so calling next without a
		// preceding hasNext throws even when elements remain.
		Object value = this.pending;
		if (value == null) {
			throw new NoSuchElementException();
		}
		this.pending = null;
		return value;
	}

}
