/*
 * An array node whose index entries are the sizes (getSize) of section items of one type, kept
 * beside a resolved operands array. updateCache turns the indices into operands through KeyUtil
 * and gives each operand a stride of 4. compact, setOperands and removeNulls work the other way
 * and write each operand's size back into the index. equals and hashCode compare the resolved
 * operands position by position.
 */
package app.model;

import app.bounds.Bounds;
import app.varint.LongSpanWriter;
import app.solitaire.DexSectionType;
import app.iterators.ArrayFilterIterator;
import signature.ClassEntry;
import app.util.KeyUtil;
import j$.util.Objects;

import java.util.Iterator;

public abstract class InstructionArray extends ArrayNodeBase implements Iterable
{
	public final DexSectionType opType;
	public final int stride;
	public SectionItem[] operands;

	public InstructionArray(final DexSectionType opType, final LongSpanWriter chunk)
	{
		super(new Bounds(0, 1), chunk);
		this.opType = opType;
		this.stride = 4;
	}

	/**
	 * True for a null array, an empty array, or one whose every element is null.
	 */
	public static boolean allNull(final SectionItem[] items)
	{
		if (items != null && items.length != 0)
		{
			for (int i = 0; i < items.length; ++i)
			{
				if (items[i] != null)
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public final void compact()
	{
		final SectionItem[] operands = this.operands;
		if (allNull(operands))
		{
			this.operands = null;
			this.resize(0, true);
		}
		else
		{
			final int length = operands.length;
			// No rebuild here, because the loop rewrites every index entry from the operands.
			this.resize(length, false);
			boolean dirty = false;
			for (int i = 0; i < length; ++i)
			{
				SectionItem op = operands[i];
				if (op != null)
				{
					// Each operand is swapped for its lastNonNullChild before its size is taken.
					op = operands[i] = (SectionItem) op.lastNonNullChild();
				}
				final int newSize = op == null ? 0 : op.getSize();
				this.setAt(i, op == null ? 0 : op.getSize());
				// A size of zero counts as absent: the slot is cleared and removeNulls drops it
				// afterwards.
				if (newSize == 0)
				{
					operands[i] = null;
					dirty = true;
				}
				if (op != null)
				{
					op.setStride(this.stride);
				}
			}
			if (dirty)
			{
				this.removeNulls();
			}
		}
	}

	@Override
	public final void updateCache()
	{
		// operands is replaced wholesale by the resolved array, which may be null.
		final SectionItem[] updated = this.operands = (SectionItem[]) KeyUtil.resolve(this, this.opType, this.collectIndices());
		if (updated != null)
		{
			for (int i = 0, length = updated.length; i < length; ++i)
			{
				SectionItem op = updated[i];
				if (op != null)
				{
					op.setStride(this.stride);
				}
			}
		}
	}

	public final void setVariable(final ClassEntry key)
	{
		// Looks the key up in this type's section and appends that child's size as a new index
		// entry.
		this.appendValue(((SectionItem) this.getSection(this.opType).findChild(key)).getSize());
	}

	public final SectionItem getOperand(final int index)
	{
		// Negative or past-the-end indices yield null instead of throwing.
		if (index < 0)
		{
			return null;
		}
		final SectionItem[] items = this.operands;
		return items == null || index >= items.length ? null : items[index];
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (obj == null || this.getClass() != obj.getClass())
		{
			return false;
		}
		final InstructionArray it = (InstructionArray) obj;
		final int size = this.index.size();
		if (size != it.index.size())
		{
			return false;
		}

		for (int i = 0; i < size; ++i)
		{
			if (!Objects.equals(this.getOperand(i), it.getOperand(i)))
			{
				return false;
			}
		}
		return true;
	}

	public void removeNulls()
	{
		final SectionItem[] operands = this.operands;
		if (operands == null || operands.length == 0)
		{
			this.setOperands(null);
			return;
		}
		final int length = operands.length;
		int removed = 0;
		for (int i = 0; i < length; ++i)
		{
			if (operands[i] == null)
			{
				++removed;
			}
		}
		if (removed == 0)
		{
			return;
		}
		// The new array comes from the type's allocator and is sized to the non-null count; e.g.
		// [a, null, b] becomes [a, b].
		final SectionItem[] newOperands = (SectionItem[]) this.opType.allocator.getChildren(length - removed);
		int i = 0;
		int j = 0;
		while (i < length)
		{
			final SectionItem item = operands[i];
			if (item != null)
			{
				newOperands[j] = item;
				++j;
			}
			++i;
		}
		this.setOperands(newOperands);
	}

	public final void setOperands(final SectionItem[] operands)
	{
		// Passing the array already held returns at once, without rewriting the indices.
		if (operands == this.operands)
		{
			return;
		}
		if (allNull(operands))
		{
			this.operands = null;
			this.resize(0, true);
			return;
		}
		final int length = operands.length;
		this.resize(length, false);
		for (int i = 0; i < length; ++i)
		{
			final SectionItem item = operands[i];
			setAt(i, item == null ? 0 : item.getSize());
			if (item != null)
			{
				item.setStride(this.stride);
			}
		}
		this.operands = operands;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// Null operands add nothing but still shift by 31, which matches how equals treats them.
		for (int size = index.size(), i = 0; i < size; ++i)
		{
			result = 31 * result;
			final SectionItem item = this.getOperand(i);
			if (item != null)
			{
				result += item.hashCode();
			}
		}
		return result;
	}

	@Override
	public Iterator iterator()
	{
		return ArrayFilterIterator.of(operands);
	}
}
