package app.iterators;

import nodes.NodeMapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Pre-order depth-first walk: each node is returned before its descendants, with each subtree
 * handled by a child TreeWalkIterator.
 */
public final class TreeWalkIterator implements Iterator {
	/**
	 * Expands a node: input is the node being iterated, the output is an iterator over its children, or null.
	 */
	public final NodeMapper expander;
	
	/**
	 * The node of this iterator, until it has been expanded
	 */
	public Object seed;
	
	/**
	 * A flag that says whether the 'seed' has already been returned or not. 
	 */
	public boolean started;

	/**
	 * The next object to return in a hasNext+next sequence of calls.
	 */
	public Object nextValue;
	
	/**
	 * An iterator over the children of the seed
	 */
	public Iterator innerIterator;
	
	/**
	 * The TreeWalk iterator for the current element of 'innerIterator'
	 */
	public TreeWalkIterator childIterator;

	/**
	 * Constructor
	 * @param root   - the root of the walkable tree (may be null).
	 * @param iterate - expands a node into its children
	 */
	public TreeWalkIterator(Object root, NodeMapper iterate) {
		super();
		this.seed    = root;
		this.expander  = iterate;
	}

    @Override
	public final boolean hasNext() {
    	Object object = advance();
    	return object != null;
	}

    @Override
	public final Object next() {
    	Object object = advance();
    	if (object == null) {
    		throw new NoSuchElementException();
    	}
    	this.nextValue = null;
    	return object;
	}

    /**
     * Returns a child walker with elements remaining, or null; a walker found to be empty is
     * skipped by recursion, one frame per empty child.
     */
    public final Iterator nextChildIterator() {
		Iterator iterator = null;
		// if no current child iterator exists, try and get one
		if (this.childIterator == null || this.childIterator.hasNext() == false) {
			this.childIterator = null;
			// if the inner iterator has more elements, get the iterator for the next such element
			if (this.innerIterator != null && this.innerIterator.hasNext() == true) {
				// Each child gets its own walker with the same expander, so depth is bounded only
				// by the tree.
				TreeWalkIterator nextIterator = new TreeWalkIterator(this.innerIterator.next(), this.expander);
				this.childIterator = nextIterator;
				iterator   = nextIterator;
			}
			// no more inner elements, exhaust the inner iterator
			else{
				this.innerIterator = null;
			}
		}
		else{
			iterator = this.childIterator;
		}
		if (iterator != null && iterator.hasNext() == false) {
			iterator = nextChildIterator();
		}
		return iterator;
    }
    
    /**
     * Buffers the next node: first the seed, then the nodes of each child walker in order; null
     * means the walk is over.
     */
    public final Object advance() {
		if (this.nextValue == null) {
			Object value = null;
			if (this.started == false) {
				// this block is executed only once: the seed itself is returned first
				this.started = true;
				// A null root makes the iterator empty from the first call.
				if (this.seed == null) {
					this.seed = null;
				} else{
					value = this.seed;
				}
			}
			else {
				// the seed is expanded on the first call after it was returned
				if (this.seed != null) {
					Object object = this.seed;
					this.seed = null;
		    		// The expander may return null for a leaf; nextChildIterator then finds no
		    		// children.
		    		Iterator iterator      = (Iterator)this.expander.apply(object);
		    		this.innerIterator = iterator;
				}
		    	Iterator iterator = nextChildIterator();
	    		value = iterator == null || iterator.hasNext() == false ? null : iterator.next();
			}
			this.nextValue = value;
			return value;
		}
		return this.nextValue;
    }
}
