/*
 * An SVG node with no members of its own; EMPTY is a shared instance.
 */
package velnonor;

public final class SvgEmptyNode extends SvgNode
{
	public static final SvgEmptyNode	EMPTY	= new SvgEmptyNode();

}
