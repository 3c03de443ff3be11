/*
 * A 4-byte numeric field tied to a key. update removes the entry from its enclosing range list
 * once the key is deleted; otherwise it sets the counter to the attached spacing's size. Entries
 * are ordered by KeyUtil.compareKeys on their keys.
 */
package app.model;

import model.tree.Resource;
import app.field.BoundCounter;
import app.field.NumericField;
import app.key.Keyed;
import app.tree.Updatable;
import app.util.KeyUtil;

public final class RangeEntry extends NumericField implements Comparable, Updatable
{
	public final Keyed  key;
	public Spacing ellipse;
	public final BoundCounter counter;

	public RangeEntry(final Keyed key)
	{
		super(4);
		this.counter = new BoundCounter(this, 0, 0);
		this.key = key;
	}

	@Override
	public void update()
	{
		if (this.key.isDeleted())
		{
			final RangeList list = (RangeList) this.findAncestorByType(RangeList.class);
			if (list != null)
			{
				list.remove(this);
			}
		}
		else
		{
			final int value;
			// A missing spacing, or one without a size, counts as 0.
			value = this.ellipse == null || this.ellipse.size == null ? 0 : this.ellipse.size.get();
			this.counter.setValue(value);
		}
	}

	@Override
	public int compareTo(final Object other)
	{
		final RangeEntry that = (RangeEntry) other;
		// A null argument puts this entry first.
		return that == null ? -1 : KeyUtil.compareKeys(this.key, that.key);
	}

	@Override
	public boolean isEmpty()
	{
		final Resource k = this.key;
		// A null or deleted key counts as empty.
		return k == null || k.isDeleted();
	}

	@Override
	public String toString()
	{
		return new StringBuilder().append(this.key != null ? this.key.getKey() : null).append(" {").append(this.counter)
				.append("}").toString();
	}
}
