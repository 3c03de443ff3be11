/*
 * A block section item whose first slot is a 4-byte length counter, followed by a range list and a
 * spacing list. writeTo reads the length, lets both lists read only from a slice of that many
 * bytes, then seeks the outer reader using the counter value. trimEmpty recomputes the counter
 * from the last spacing entry.
 */
package app.model;

import app.solitaire.DexSectionType;
import app.field.IntField;
import app.io.ChunkReader;
import app.graphics.WorkQueue;

public final class BlockNode extends SectionItem
{
	public final IntField  headerCounter;
	public final RangeList rangeList;
	public final SpacingList gradientBody;

	public BlockNode()
	{
		super(3);
		this.headerCounter = new IntField(4, 0);
		final RangeList list = new RangeList(null);
		list.setOwner(new WorkQueue(28, list));
		this.rangeList = list;
		this.gradientBody = new SpacingList();
		this.initSlot(0, this.headerCounter);
		this.initSlot(1, this.rangeList);
		this.initSlot(2, this.gradientBody);
	}

	@Override
	public DexSectionType getOpType()
	{
		return DexSectionType.BLOCK;
	}

	@Override
	public void trimEmpty()
	{
		super.trimEmpty();
		final Spacing tail = (Spacing) this.gradientBody.children.lastNonNullChild();
		int size;
		if (tail == null)
		{
			size = 0;
		}
		else
		{
			// The end is the tail's size plus its length when the size is nonzero; e.g. size 16
			// and length 8 give 24.
			size = tail.size == null ? 0 : tail.size.get();
			if (size != 0)
			{
				size += tail.getLength();
			}
		}
		final IntField counter = this.headerCounter;
		// The computed end is kept only when it is nonzero and equals the current counter value;
		// otherwise the counter falls back to getLength().
		counter.setValue(size == 0 || size != counter.current ? this.getLength() : size);
	}

	@Override
	public void writeTo(final ChunkReader reader)
	{
		final IntField counter = this.headerCounter;
		counter.readValue(reader);
		// Slicing keeps the two list reads within the block's declared length.
		final ChunkReader body = reader.slice(counter.current);
		this.rangeList.writeTo(body);
		this.gradientBody.writeTo(body);
		body.close();
		reader.seek(counter.current);
	}
}
