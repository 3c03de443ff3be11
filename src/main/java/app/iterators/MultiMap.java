package app.iterators;

import fields.NumericField;
import signature.Key2;
import app.ui.ValueComparator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A map from keys to objects that normally has one object for a key, but may have multiple objects for a single key
 * (held in a {@link MultiValueList}).
 * <p>
 * The same object is never mapped more than once under the same key; objects are compared by identity (==).
 */
public class MultiMap {
    /**
     * All public operations that synchronize use this private monitor; put, mergeValues and
     * sortValues do not lock, so they must be called with it held.
     */
    public final Object lock = new Object();
    /**
     * Created on demand by put or combineKeys and set to null by clear; a value is a single object
     * or a MultiValueList.
     */
    public HashMap map;
    public int initialCapacity;
	
    /**
     * An optional comparator for sorting the objects mapped under the same key.
     */
    public ValueComparator sortComparator;

    /**
     * Clears the map, remembering its size as the initial capacity of the next one.
     */
    public final void clear() {
    	synchronized(this.lock) {
    		if (this.map != null) {
    			// Only the first cleared size is kept, so later clears do not shrink the capacity
    			// hint.
    			if (this.initialCapacity == 0) {
    				this.initialCapacity = this.map.size();
    			}
    			// The field is detached before clearing so new puts start with a fresh map of the
    			// remembered capacity.
    			Map map = this.map;
    			this.map = null;
    			map.clear();
    		}
    	}
    }

	/**
	 * Combines two values (single objects or value lists) into one.
	 * @param existing
	 * @param arriving
	 * @return the combined value
	 */
    public final Object mergeValues(Object existing, Object arriving) {
    	// Identical arguments, including two nulls, are returned as they are with nothing copied
    	// or sorted.
    	if (existing == arriving) {
    		return existing;
    	}
    	if (existing == null) {
    		return arriving;
    	}
    	if (arriving == null) {
    		return existing;
    	}
	    // The exact class is compared, so a subclass of MultiValueList would count as an ordinary
	    // object.
	    boolean existingIsList = existing.getClass() == MultiValueList.class;
	    boolean arrivingIsList = arriving.getClass() == MultiValueList.class;
	    // two ordinary objects - do multiple mapping under key
	    if (existingIsList == false && arrivingIsList == false) {
	    	// Two distinct single objects become a new two-element list, e.g. a and b give [a, b],
	    	// sorted if a comparator is set.
	    	Object[] array = new Object[]{existing,arriving};
	    	MultiValueList list = new MultiValueList(array);
	    	sortValues(list);
	    	return list;
	    }
	    // one ordinary object and one list of objects
	    Object result = null;
	    boolean hasChanged = false;
	    if (existingIsList == true && arrivingIsList == false) {
	    	// add ordinary object to list
	    	MultiValueList list = (MultiValueList)existing;
	    	// Membership is by identity, so an equal but distinct object is still added.
	    	if (list.containsIdentity(arriving) == false) {
		    	list.add(arriving);
		    	hasChanged = true;
	    	}
	    	result = list;
	    }
	    else if (existingIsList == false) {
	    	// add ordinary object to list
	    	MultiValueList list = (MultiValueList)arriving;
	    	if (list.containsIdentity(existing) == false) {
		    	list.add(existing);
		    	hasChanged = true;
	    	}
	    	result = list;
	    }
	    else{
	    	// add all objects in object list in 'arriving' to 'existing'
	    	MultiValueList existingList = (MultiValueList)existing;
	    	MultiValueList arrivingList = (MultiValueList)arriving;
	    	Iterator iterator = ListIndexIterator.iteratorFor(arrivingList);
	    	while(iterator.hasNext() == true) {
	    		Object object = iterator.next();
		    	// The existing list absorbs the arriving one; the arriving list itself is left
		    	// unchanged.
		    	if (existingList.containsIdentity(object) == false) {
			    	existingList.add(object);
			    	hasChanged = true;
		    	}
	    	}
	    	result = existingList;
	    }
	    // Sorting happens only when something was added, so an unchanged list keeps its current
	    // order.
	    if (hasChanged == true) {
	    	sortValues((MultiValueList)result);
	    }
	    return result;
    }
	
	/**
	 * Collapses value lists holding a single object to that object and passes the runs of
	 * equal values in the other value lists to the consumer. Thread-safe.
	 */
	public final void drainMultiValues(Comparator comparator, Consumer consumer) {
	    synchronized(this.lock) {
			if (this.map == null || this.map.isEmpty()) {
				return;
			}
	    	Iterator iterator = this.map.entrySet().iterator();
	    	while(iterator.hasNext()) {
	    		Map.Entry entry = (Map.Entry)iterator.next();
	    		Object value = entry.getValue();
	    		if (value == null || value.getClass() != MultiValueList.class) {
	    			continue;
	    		}
	    		MultiValueList multiValues = (MultiValueList)value;
	    		// A list left with one value is stored as that value, bringing the entry back to
	    		// single form.
	    		if (multiValues.size == 1) {
	    			// collapse to ordinary mapping of a single value
					entry.setValue(multiValues.elements[0]);
	    		}
	    		else{
		    		emitDuplicateRuns(comparator, consumer, multiValues);
	    		}
	    	}
	    }
	}

	/**
	 * Sorts a private copy of the value list and passes each run of more than one
	 * value that compare equal under {@code comparator} to the consumer. If the first
	 * and last sorted values compare equal, the whole copy is passed instead.
	 *
	 * <p>
	 * The copy is sorted with the configured {@link #sortComparator} if there is one,
	 * otherwise with {@code comparator}. The value list itself is not modified.
	 */
	public final void emitDuplicateRuns(Comparator comparator, Consumer consumer, MultiValueList valueList) {
		// Lists of fewer than two values cannot contain a run, so nothing is emitted.
		int size = valueList.size;
		if (size < 2) {
			return;
		}
		// A copy is sorted so that the mapped list keeps its own order.
		FastList temp = new FastList();
		temp.elements = size == 0 ? FastList.EMPTY_ELEMENTS : (Object[])valueList.toArray().clone();
		temp.size = size;
		if (sortValues(temp) == false) {
			// Without a sortComparator runs are found using the caller's comparator; with one,
			// runs are only adjacent if the two orderings agree.
			temp.sort(comparator);
		}
		Object[] elements = temp.elements;
		// When first and last compare equal the whole list is taken to be one run and the sorted
		// copy itself is passed.
		if (comparator.compare(elements[0],elements[size - 1]) == 0) {
			consumer.accept(temp);
			return;
		}
		// A single buffer is reused for every run, so the consumer must copy any run it keeps past
		// accept.
		FastList duplicatesList = new FastList(size);
		Object lastValue = elements[0];
		duplicatesList.add(lastValue);
		for (int i = 1; i < size; i += 1) {
			Object newValue = temp.elements[i];
			// Example: sorted [1,1,2,3,3] emits [1,1] and [3,3]; the single 2 is dropped.
			if (comparator.compare(lastValue,newValue) != 0) {
				// new value, start new run
				if (duplicatesList.size > 1) {
					consumer.accept(duplicatesList);
				}
				duplicatesList.reset();
			}
			duplicatesList.add(newValue);
			lastValue = newValue;
		}
		if (duplicatesList.size > 1) {
			consumer.accept(duplicatesList);
		}
	}

	/**
	 * Maps every object of the iterator under the key extracted from it.
	 * @param iterator
	 * @param keyExtractor
	 */
    public final void putAll(Iterator iterator, Function keyExtractor) {
    	// Holds the lock for the whole batch, so no other locked operation sees a partial load.
    	synchronized(this.lock) {
        	while(iterator.hasNext() == true) {
        		Object value = iterator.next();
        		Object key   = keyExtractor.apply(value);
        		put(key,value);
        	}
    	}
    }
	
	/**
	 * Adds a key - object mapping. An object already mapped under the key is not mapped again;
	 * other objects are added to those already mapped under the key.
	 * @param key
	 * @param object
	 */
    public final void put(Object key, Object object) {
		// Null keys and null objects are ignored, so neither can be stored.
		if (key == null || object == null) {
			return;
		}
		if (this.map == null) {
			this.map = this.initialCapacity == 0 ? new HashMap() : new HashMap(this.initialCapacity);
		}
		Object value = this.map.get(key);
		// The first object for a key is stored bare, with no list created.
		if (value == null) {
			this.map.put(key,object);
			return;
		}
		if (value.getClass() == MultiValueList.class) {
			// key has multiple values mapped under it
			MultiValueList list = (MultiValueList)value;
			if (list.containsIdentity(object) == false) {
				list.add(object);
				sortValues(list);
			}
			return;
		}
	    // The second object for a key replaces the single value with a MultiValueList via
	    // mergeValues.
	    this.map.put(key,mergeValues(this.map.remove(key),object));
    }

	/**
	 * Remove a specific mapping.
	 * @param key
	 * @param object
	 */
	public final void remove(Comparable key, NumericField object) {
    	synchronized(this.lock) {
    		if (key == null || this.map == null) {
    			return;
    		}
    		Object value = this.map.get(key);
    		if (value == null) {
    			return;
    		}
    		// A single value is removed only when it is the identical object.
    		if (value.getClass() != MultiValueList.class) {
    			// a single mapped object is removed only if it is the same object
        		if (value == object) {
        			this.map.remove(key);
        		}
        		return;
    		}
    		// key is mapped to multiple objects - find the one that matches
    		MultiValueList list = (MultiValueList)value;
    		// The argument appears to request an identity match, in line with identity-based
    		// storage.
    		int index = list.findIndex(object, true, 0);
			if (index < 0) {
				return;
			}
			list.remove(index);
			if (list.isEmpty() == true) {
	    		this.map.remove(key);
			}
			// if there is only one object left in the list, map that object directly under the key
			else if (list.size == 1) {
				Object remaining = list.elements[0];
				this.map.remove(key);
				this.map.put(key,remaining);
			}
    	}
	}
	
	/**
	 * Returns the first object mapped under the key that satisfies the test in 'predicate'.
	 * @param key
	 * @param predicate
	 * @return the matching object, or null
	 */
	public final Object getMatching(Comparable key, Predicate predicate) {
    	synchronized(this.lock) {
    		if (key != null && this.map != null) {
    			Object object = this.map.get(key);
    			if (object == null) {
    				return null;
    			}
    			if (object.getClass() == MultiValueList.class) {
    				MultiValueList list = (MultiValueList)object;
    				// Empty lists are removed as they are found, so callers get null.
    				if (list.isEmpty() == true) {
    					this.map.remove(key);
    					return null;
    				}
    				// With no predicate, a multi-value key gives its first element in list order,
    				// which is the sort order when a comparator is set.
    				if (predicate == null) {
    					return list.getFirst();
    				}
    				Iterator iterator = FilterIterator.filtered(list.iterator(), predicate);
    				return CollectionUtils.firstOrNull(iterator);
    			}
				boolean matches = predicate == null || predicate.test(object) == true;
				return matches == true ? object : null;
    		}
    		return null;
    	}
	}

	/**
	 * Returns the (first) object associated with the given key.
	 * @param   key
	 * @return  the object, or null
	 */
	public Object get(Key2 key) {
		return getMatching(key,null);
	}

	/**
	 * The number of keys in the map.
	 * 
	 * @return int
	 * 
	 */
	public int size() {
	    synchronized(this.lock) {
	    	return this.map != null ? this.map.size() : 0;
	    }
	}

	/**
	 * Sort a list of objects that were mapped under the same key.
	 * @param list - the list to be sorted.
	 * @return boolean true if a sort was applied
	 */
	public final boolean sortValues(FastList list) {
		// Nothing happens without a comparator or with fewer than two elements; the result tells
		// callers whether they still need to sort.
		if ((this.sortComparator == null) || (list == null) || (list.size < 2)) {
			return false;
		}
		list.sort(this.sortComparator);
		return true;
	}

	/**
	 * Maps all objects under aOldKey and aNewKey, together with aValue, under aNewKey.
	 * @param aOldKey
	 * @param aNewKey
	 * @param aValue
	 * @return false if both keys are null
	 */
    public boolean combineKeys(Object aOldKey, Object aNewKey, Object aValue) {
		synchronized(this.lock) {
			if (aOldKey == null && aNewKey == null) {
	    		return false;
	    	}
			if (this.map == null) {
				this.map = this.initialCapacity == 0 ? new HashMap() : new HashMap(this.initialCapacity);
			}
			// Either key may be null; removing a null key only finds an entry stored under null,
			// which put never creates.
			Object oldValue = this.map.remove(aOldKey);
			Object newValue = this.map.remove(aNewKey);
			oldValue = mergeValues(oldValue, newValue);
			// Old, new and aValue are merged in that order, with duplicates dropped by identity,
			// and stored under aNewKey even if it is null.
			aValue = mergeValues(oldValue, aValue);
			this.map.put(aNewKey, aValue);
			return true;
		}
	}
	
	/**
	 * String for debugging.
	 * @return
	 */
	@Override
	public String toString() {
		return "size = "+size();
	}
}
