package app.iterators;

import java.util.Iterator;

/**
 * Walks FastList elements downward from index to lowerBound inclusive, skipping null slots.
 */
public final class ReverseArrayIterator implements Iterator {
	/**
	 * The list whose elements are iterated
	 */
	public final FastList array;

	/**
	 * The lowest possible position in the array that will be iterated 
	 */
	public final int      lowerBound;

    /**
     * The current index value.
     */
    public int            index;

    /**
     * Holds the next item to be returned by next().
     */
    public       Object     nextValue;

    /**
     * Constructor
     * @param index index of the first element to iterate
     * @param range how far below index the iteration goes
     * @param array the array to iterate
     */
	public ReverseArrayIterator(int index, int range, FastList array) {
		super();

		this.array = array;
		// the lower bound is never below 0
		int clip = index - range;
		this.lowerBound = clip < 0 ? 0 : clip;
		this.index = index;
	}

    @Override
	public final boolean hasNext() {
    	Object object = this.nextValue;
		int    i      = this.index;
		// The starting index is not checked against the array length.
		while(object == null) {
    		if (i < this.lowerBound) {
    			break;
    		}
			object = this.array.elements[i];
			this.index = --i;
		}
		this.nextValue = object;
    	return object != null;
	}

    @Override
	public final Object next() {
    	// next duplicates the scan, so it works without hasNext but returns null, not throwing,
    	// once the range is used up.
    	Object object = this.nextValue;
		int    i      = this.index;
		
		while(object == null) {
    		if (i < this.lowerBound) {
    			break;
    		}
			object = this.array.elements[i];
			this.index = --i;
		}
		this.nextValue = null;
    	return object;
	}

}
