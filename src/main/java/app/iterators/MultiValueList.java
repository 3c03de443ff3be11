package app.iterators;

/**
 * A class used to hold multiple values under a single key in a {@link app.iterators.MultiMap}.
 */
public final class MultiValueList extends FastList {

	/**
	 * Wraps the given array directly; mergeValues passes a freshly built two-element array.
	 */
	public MultiValueList(Object[] array) {
		super(array);
	}

}
