/*
 * An SVG ellipse shape holding centre and radius lengths, named "ellipse".
 */
package velnonor;

public final class SvgEllipseNode extends SvgShapeBase
{
	public SvgLength	cx;
	public SvgLength	cy;
	public SvgLength	rx;
	public SvgLength	ry;

	@Override
	public String getElementName()
	{
		return "ellipse";
	}
}
