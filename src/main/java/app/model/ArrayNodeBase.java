/*
 * Keeps a list of int values in a counter-backed index and mirrors its length in a 4-byte count
 * field. The count, the index and a pool writer are registered as the item's three slots, in that
 * order. Subclasses supply updateCache, which rebuilds whatever they derive from the indices.
 * resize, appendValue and writeTo call it after the index changes. writeTo reads the count first
 * so that the index is already sized before the slots are read.
 */
package app.model;

import app.varint.LongSpanWriter;
import app.field.IntField;
import app.field.ZipCounter;
import app.ints.IntList;
import app.io.ChunkReader;
import app.util.KeyUtil;

public abstract class ArrayNodeBase extends SectionItem implements IntList
{
	public final IntField      count;
	public final ZipCounter   index;
	public final LongSpanWriter    pool;

	public ArrayNodeBase(final ZipCounter index, final LongSpanWriter chunk)
	{
		super(3);
		this.pool = chunk;
		this.count = new IntField(4, 0);
		this.index = index;
		this.initSlot(0, this.count);
		this.initSlot(1, index);
		this.initSlot(2, chunk);
	}

	@Override
	public final void setSize(final int size)
	{
		resize(size, true);
	}

	@Override
	public final int get(final int idx)
	{
		return this.index.get(idx);
	}

	public final LongSpanWriter getPool()
	{
		return this.pool;
	}

	@Override
	public int size()
	{
		return this.index.size();
	}

	@Override
	public void setAt(final int index, final int val)
	{
		this.index.setAt(index, val);
	}

	/**
	 * Grows the index by one without a rebuild, stores the value, then rebuilds the cache once;
	 * e.g. size 3 becomes 4 and the value lands at position 3.
	 */
	public final void appendValue(final int value)
	{
		final int i = this.size();
		this.resize(i + 1, false);
		this.setAt(i, value);
		this.updateCache();
	}

	/**
	 * With recalc true the cache is rebuilt only when the size actually changes, so resizing to
	 * the current size does no extra work.
	 */
	public final void resize(final int newSize, final boolean recalc)
	{
		final int oldSize = this.size();
		this.index.setSize(newSize);
		this.count.setValue(newSize);
		if (recalc && oldSize != newSize)
			this.updateCache();
	}

	public abstract void updateCache();

	/**
	 * Returns a new array filled from the index, or the shared IntList.EMPTY when the index is
	 * empty.
	 */
	public final int[] collectIndices()
	{
		final IntList te = this.index;
		if (te.size() == 0)
			return IntList.EMPTY;
		final int len = te.size();
		final int[] a = new int[len];
		for (int i = 0; i < len; ++i)
			a[i] = te.get(i);
		return a;
	}

	@Override
	public final void writeTo(final ChunkReader reader)
	{
		final IntField f = this.count;
		// Only when this node owns the count field is the count peeked and the reader moved back,
		// so the slot read below still consumes the count bytes itself.
		if (f.owner == this)
		{
			final int pos = reader.position;
			f.readValue(reader);
			reader.seek(pos);
		}
		final int n = f.current;
		// The index must have the count's length before super reads the slots into it.
		this.index.setSize(n);
		super.writeTo(reader);
		this.updateCache();
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName()).append(": ");
		if (this.offset != null)
		{
			sb.append("offset=").append(this.offset.get()).append(", ");
		}
		// The count is printed only when it disagrees with the index size.
		if (this.index.size() != this.count.current)
		{
			sb.append("count=").append(this.count).append(", ");
		}
		sb.append(KeyUtil.describe(this));
		return sb.toString();
	}
}
