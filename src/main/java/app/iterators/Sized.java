package app.iterators;

/**
 * Defines the {@code size()} method for simple collections supporting access by index
 */
public interface Sized {
	/**
	 * The number of elements in the underlying collection
	 * @return number of elements
	 */
	int size();
}
