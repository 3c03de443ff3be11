/*
 * A ULEB128 value that emits itself as an unsigned token of kind 3 and sorts by the position of
 * its linked reference item. equals and hashCode use only the encoded value, while compareTo uses
 * the reference position, so the two orderings can disagree.
 */
package app.model;

import app.varint.Uleb128Codec;
import app.varint.ValueCodec;
import model.tree.NamedToken;
import app.core.TagKind;
import app.core.UnsignedValue;
import app.iterators.ArrayFilterIterator;
import app.parser.Emitter;
import app.parser.Output;

public final class SortableNode extends Uleb128Codec implements Emitter, Comparable
{
	public ReferenceItem reference;

	public SortableNode(final boolean secondary)
	{
		super(secondary);
	}

	@Override
	public void emit(final Output output)
	{
		final UnsignedValue value = new UnsignedValue(this.value, 3);
		final ArrayFilterIterator tokens = new ArrayFilterIterator(TagKind.DEFAULT, value);
		output.writeItems(tokens);
	}

	@Override
	public int compareTo(final Object other)
	{
		final SortableNode that = (SortableNode) other;
		if (that == null)
			return -1;
		if (that == this)
			return 0;
		// The same reference, including both being null, compares equal.
		if (this.reference == that.reference)
			return 0;
		// Nodes without a reference sort after those with one, in ascending position order.
		if (this.reference == null)
			return 1;
		if (that.reference == null)
			return -1;
		if (this.reference.position == that.reference.position)
			return 0;
		return this.reference.position <= that.reference.position ? -1 : 1;
	}

	@Override
	public boolean equals(final Object other)
	{
		if (this == other)
			return true;
		if (!(other instanceof SortableNode))
			return false;
		final ValueCodec that = (ValueCodec) other;
		return this.value == that.value;
	}

	@Override
	public int hashCode()
	{
		// The hash is the raw value, matching equals.
		return this.value;
	}

	@Override
	public String toString()
	{
		final UnsignedValue value = new UnsignedValue(this.value, 3);
		final ArrayFilterIterator tokens = new ArrayFilterIterator(TagKind.DEFAULT, value);
		return NamedToken.joinNames(tokens);
	}
}
