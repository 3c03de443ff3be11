/*
 * Index-based ListIterator over a List held as an Object and cast on each use. cursor is the index
 * the next call to next() reads. lastReturned is the index that set and remove act on, reset to -1
 * after add or remove. Each operation goes straight to the list, so changes made to the list
 * elsewhere show up at once.
 */
package app.iterators;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * @see java.util.ListIterator
 */
public final class ListCursor implements ListIterator {
	public final Object list;
	public int cursor;
	public int lastReturned;
	
	/**
	 * @param index the index of the first element to return
	 * @param list the list to iterate
	 */
	public ListCursor(int index, List list) {
		this.list = list;
		this.cursor = index;
		this.lastReturned = -1;
	}

	/**
	 * @see java.util.ListIterator#add(java.lang.Object)
	 */
	@Override
	public final void add(Object object) {
		int i = this.cursor;
		((List)this.list).add(i,object);
		// After add(i, x) the new element sits at i, so moving the cursor to i+1 keeps next()
		// returning the element that was at i, e.g. cursor 2 becomes 3.
		this.cursor = i+1;
		this.lastReturned = -1;
	}

	/**
	 * @see java.util.ListIterator#hasNext()
	 */
	@Override
	public final boolean hasNext() {
		return this.cursor < ((List)this.list).size();
	}

	/**
	 * @see java.util.ListIterator#hasPrevious()
	 */
	@Override
	public final boolean hasPrevious() {
		return this.cursor != 0;
	}

	/**
	 * @see java.util.ListIterator#next()
	 */
	@Override
	public final Object next() {
		this.lastReturned = this.cursor;
		return ((List)this.list).get(this.cursor++);
	}
	
	/**
	 * @see java.util.ListIterator#nextIndex()
	 */
	@Override
	public final int nextIndex() {
		return this.cursor;
	}

	/**
	 * @see java.util.ListIterator#previous()
	 */
	@Override
	public final Object previous() {
		int i = this.cursor-1;
		if (i < 0) {
			throw new NoSuchElementException();
		}
		this.cursor = i;
		this.lastReturned = i;
		return ((List)this.list).get(i);
	}
	
	/**
	 * @see java.util.ListIterator#previousIndex()
	 */
	@Override
	public final int previousIndex() {
		return this.cursor-1;
	}

	/**
	 * @see java.util.ListIterator#set(java.lang.Object)
	 */
	@Override
	public final void set(Object object) {
		((List)this.list).set(this.lastReturned, object);
	}

	/**
	 * @see java.util.ListIterator#remove()
	 */
	@Override
	public final void remove() {
		int index = this.lastReturned;
		((List)this.list).remove(index);
		// Removing shifts later elements down one, so the cursor moves to the removed index, e.g.
		// next() from 2 leaves cursor 3, and remove then sets it back to 2.
		this.cursor = index;
		this.lastReturned = -1;
	}

    public static ListCursor sharedInstance;
}
