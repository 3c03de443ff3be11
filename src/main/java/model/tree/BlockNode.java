/*
 * Tree node that owns a fixed array of children and delegates length, byte output, stream writing,
 * updates, visitor search and event dispatch to them, skipping null slots. An optional
 * RenderSource counter, which setCounter creates when absent, gates events. A value that isCounted
 * rejects skips the whole block. Otherwise the reader advances by that value before the children
 * run, and each child with its own source is gated the same way. When disabled, update does
 * nothing, getLength and writeContent return 0, and toBytes returns null.
 */
package model.tree;

import app.reader.ChunkReader;
import app.render.IconEffectOptions;
import app.render.RenderSource;
import app.tree.SourceProvider;
import app.tree.TreeNode;
import app.tree.Updatable;
import app.visitor.NodeVisitor;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BlockNode extends EmptyList implements Updatable, SourceProvider {
	public static final TreeNode[] EMPTY = new TreeNode[0];
	public final TreeNode[] children;
	public RenderSource counter;

	public BlockNode(final int count) {
		super(0);
		// All zero-length nodes share EMPTY; other slots start null until setChild fills them.
		children = count == 0? EMPTY: new TreeNode[count];
	}

	@Override
	public RenderSource getSource() {
		return counter;
	}

	@Override
	public final byte[] getBlockData() {
		throw new RuntimeException("Not block item");
	}

	@Override
	public final void clearBlockData() {
		throw new RuntimeException("Not block item");
	}

	@Override
	public final int getCountValue() {
		return readCounter();
	}

	/**
	 * A null node only clears the slot; a non-null node is given its index and this node as its
	 * parent.
	 */
	public final void setChild(final int index, final TreeNode node) {
		children[index] = node;
		if(node != null) {
			node.setPosition(index);
			node.setParent(this);
		}
	}

	public final int readCounter() {
		final RenderSource count = getSource();
		return count != null? count.get(): 0;
	}

	/**
	 * Counts above zero are processed; subclasses may override this gate.
	 */
	public boolean isCounted(final int count) {return count > 0;}

	public void onPreProcess() {}

	public void onPostProcess() {}

	public void onReset() {}

	@Override public final void update() {
		if(disabled) return;
		onPreProcess();
		for(final TreeNode child: children) if(child instanceof Updatable) {
			final Updatable element = (Updatable) child;
			element.update();
		}
		onPostProcess();
	}

	/**
	 * Reuses the existing source, otherwise creates an IconEffectOptions holding the value.
	 */
	public final void setCounter(final int value) {
		final RenderSource count = getSource();
		if(count != null)
		{
			count.set(value);
		} else counter = new IconEffectOptions(value);
	}

	@Override public int getLength() {
		if(disabled) return 0;
		int length = 0;
		for(final TreeNode node: children) if(node != null) {
			length += node.getLength();
		}
		return length;
	}

	@Override
	public byte[] toBytes() {
		if(disabled) return null;
		// Starts null and grows through concatBytes, so a block with no non-null child returns
		// null.
		byte[] array = null;
		for(final TreeNode node: children) if(node != null) array = TreeNode.concatBytes(array, node.toBytes());
		return array;
	}

	@Override public void accept(final NodeVisitor visitor) {
		if(visitor.found) return;
		// Pre-order search: once the target is found, the flag stops all further traversal.
		if((TreeNode) visitor.target == this) {
			visitor.found = true;
			return;
		}
		for(final TreeNode child: children) {
			if(visitor.found) break;
			if(child != null) child.accept(visitor);
		}
	}

	@SuppressWarnings({"AccessingNonPublicFieldOfAnotherObject", "ContinueOrBreakFromFinallyBlock"})
	@Override
	public void onEvent(final ChunkReader reader) {
		final TreeNode[] children = this.children;
		final int length = children.length;
		final RenderSource count = getSource();
		if(count != null) {
			final int value = count.get();
			// Example: a counter of 3 advances the reader by 3, while a rejected value skips every
			// child.
			if(!isCounted(value)) return;
			reader.advance(value);
		}
		for(int i = 0; i < length; i++) if(children[i] != null) {
			if(children[i] instanceof SourceProvider) {
				final SourceProvider host = (SourceProvider) children[i];
				final RenderSource source = host.getSource();
				if(source != null) {
					final int value = source.get();
					// A rejected child count skips only that child.
					if(!isCounted(value)) continue;
					reader.advance(value);
				}
			}
			children[i].dispatchEvent(reader);
		}
	}

	@Override
	public int writeContent(final OutputStream output) throws IOException {
		if(disabled) return 0;
		int length = 0;
		for(final TreeNode child: children) if(child != null) length += child.writeTo(output);
		return length;
	}
}
