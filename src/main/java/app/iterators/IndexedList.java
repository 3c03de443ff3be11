package app.iterators;

/**
 * Defines an interface for list-like structures supporting single-element access by position index.
 * The size is inherited from {@link app.iterators.Sized}.
 */
public interface IndexedList extends Sized {
	/**
	 * Return the element at position index.
	 * @param index the index of the element to be returned
	 * @return the element
	 */
	Object get(int index);
}
