/*
 * Wraps a method body's instructions, built from the code item's code units and outs with a new
 * label writer, as two fixed children. Edits to the instruction pool sit between a snapshot and
 * endUpdate. replaceAt and insertBefore end with endUpdate(true); emit ends with false. Iteration
 * and hashing walk the pool's list.
 */
package app.model;

import app.varint.LongSpanWriter;
import app.cursor.CountingIterator;
import app.iterators.ConcatIterator;
import app.iterators.EmptyIterator;
import app.arsc.FixedChildNode;
import app.parser.Emitter;
import app.parser.Output;
import bytecode.nodes.NoOpDirective;
import bytecode.nodes.Instructions;
import bytecode.nodes.Owner;
import bytecode.nodes.TryBlock;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

public final class InstructionList extends FixedChildNode implements Iterable, Emitter
{
	public final MethodBody context;
	public final Instructions instructions;
	public final LongSpanWriter labels;

	public InstructionList(final MethodBody context)
	{
		super(2);
		this.context = context;
		final LongSpanWriter labels = new LongSpanWriter();
		this.instructions = new Instructions(labels, context.codeItem.codeUnits, context.codeItem.outs, new MethodSource(context));
		this.labels = labels;
		this.setChild(0, this.instructions);
		this.setChild(1, this.labels);
	}

	@Override
	public void onPostUpdate()
	{
		this.instructions.beginUpdate();
	}

	public void replaceAt(final boolean bound, final int index, final Owner value)
	{
		final Instructions pool = this.instructions;
		pool.beginUpdate();
		final Owner old = (Owner) pool.getChildAt2(index);
		// A snapshot is taken only when an existing entry is replaced; for an insert, null is
		// passed to endUpdate.
		final Object s = old != null ? pool.snapshot() : null;
		if (old != null)
			pool.replace(index, value);
		else
			pool.insert(index, value);
		// When bound is true, the old owner also hands its references over to the new value.
		if (bound && old != null)
			old.replaceWith(value);
		pool.endUpdate(s, true);
	}

	public void insertBefore(final Owner value, final Owner successor)
	{
		if (value == successor)
			return;
		final Instructions pool = this.instructions;
		// The value must already be in the pool's list.
		if (!pool.list.contains(value))
			throw new IllegalArgumentException("Not a member of this instruction list");
		final Object s = pool.snapshot();
		// The successor takes the value's slot and references, and the value is detached with no
		// owner and position -1.
		pool.replace(value.position, successor);
		value.replaceWith(successor);
		value.setOwner(null);
		value.setPosition(-1);
		pool.endUpdate(s, true);
	}

	@Override
	public void emit(final Output output) throws IOException
	{
		final Instructions pool = this.instructions;
		final Object s = pool.snapshot();
		final CountingIterator main = new CountingIterator(pool.list.iterator(), 1);
		final TryBlock tb = this.context.tryBlock;
		// the combined iterator is built but its result is not used
		ConcatIterator.concat(main, tb != null && !tb.isEmpty() ? tb.getList() : EmptyIterator.INSTANCE);
		for (final Owner c : (Iterable<Owner>) this)
		{
			output.indent(1);
			c.emit(output);
		}
		final NoOpDirective trailer = pool.trailer;
		if (trailer != null)
		{
			// The trailer is attached to the pool at list size, just after the last instruction,
			// before it is written.
			trailer.setOwner(pool);
			trailer.setPosition(pool.list.size());
		}
		if (trailer != null)
		{
			output.indent(1);
			trailer.emit(output);
		}
		pool.endUpdate(s, false);
	}

	@Override
	public boolean equals(final Object object)
	{
		if (this == object)
			return true;
		if (object == null || InstructionList.class != object.getClass())
			return false;
		final InstructionList c = (InstructionList) object;
		return this.instructions.equals(c.instructions);
	}

	@Override
	public int hashCode()
	{
		// The hash uses only the list, while equality defers to Instructions.equals.
		return this.instructions.list.hashCode();
	}

	@Override
	public Iterator iterator()
	{
		return this.instructions.list.iterator();
	}

	@Override
	public String toString()
	{
		final StringWriter writer = new StringWriter();
		// Renders through emit into a string; an IOException yields the exception's text instead.
		final Output output = new Output(writer);
		output.begin();
		try
		{
			this.emit(output);
			output.close();
			return writer.toString();
		}
		catch (final IOException ex)
		{
			return ex.toString();
		}
	}
}
