/*
 * An SVG group element named "defs" and marked as a container.
 */
package velnonor;

public final class SvgDefsNode extends SvgGroupBase implements SvgContainer
{
	@Override
	public String getElementName()
	{
		return "defs";
	}
}
